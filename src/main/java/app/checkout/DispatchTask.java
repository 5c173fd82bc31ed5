/*
 * Carries one deferred call as a Runnable. The constructor overload that is used fixes kind and
 * stores a target and a payload, and run casts them back and makes the matching call. Kind 0
 * passes a ResumeUtils to ActivityTracker.handleEvent, kind 1 hands a JSONObject's text to F, and
 * kind 2 parses a JSON string and acts on its content, url and focus fields. Any other kind parses
 * an OTP message and reports it through d_2.k, and parsing failures are logged rather than thrown
 * out of run.
 */
package app.checkout;

import android.util.Log;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DispatchTask implements Runnable
{

    /**
     * Picks the branch in run; only the constructors set it, and each pairs it with the target and
     * payload types that run casts to.
     */
    public final int    kind;

    public Object       target;

    public Object       payload;

    public DispatchTask(com.razorpay.t0_2 sms, String object)
    {
        kind = 3;
        target = sms;
        payload = object;
    }

    public DispatchTask(com.razorpay.x0_2 webViewFlow, String object)
    {
        kind = 2;
        target = webViewFlow;
        payload = object;
    }

    public DispatchTask(com.razorpay.x0_2 webViewFlow, JSONObject object)
    {
        kind = 1;
        target = webViewFlow;
        payload = object;
    }

    public DispatchTask(ActivityTracker tracker, ResumeUtils activity)
    {
        kind = 0;
        target = tracker;
        payload = activity;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                ((ActivityTracker) target).handleEvent((ResumeUtils) payload);
                return;
            case 1:
                ((com.razorpay.x0_2) target).F(((JSONObject) payload).toString());
                return;
            case 2:
                try
                {
                    String data = (String) payload;
                    com.razorpay.x0_2 webViewFlow = (com.razorpay.x0_2) target;
                    JSONObject jsonObject = new JSONObject(data);
                    webViewFlow.B(jsonObject);
                    if (jsonObject.has("content"))
                    {
                        String content = jsonObject.getString("content");
                        com.razorpay.e1_2 view = (com.razorpay.e1_2) webViewFlow.b;
                        // Loads the content string as UTF-8 text/html with about:blank as the base
                        // URL.
                        view.c.loadDataWithBaseURL("about:blank", content, "text/html", "UTF-8", null);
                    }

                    if (jsonObject.has("url"))
                    {
                        String url = jsonObject.getString("url");

                        ((com.razorpay.e1_2) webViewFlow.b).f(2, url);
                    }
                    // A missing focus field is treated like true, and both call g(2); only an
                    // explicit false calls g(1).
                    if (jsonObject.has("focus"))
                    {
                        if (!jsonObject.getBoolean("focus"))
                        {
                            ((com.razorpay.e1_2) webViewFlow.b).g(1);
                        }
                        else
                        {
                            ((com.razorpay.e1_2) webViewFlow.b).g(2);
                        }
                    }
                    else
                    {
                        ((com.razorpay.e1_2) webViewFlow.b).g(2);
                    }
                }
                catch (Exception e)
                {
                    // A failure anywhere in this branch skips the remaining steps but still
                    // reaches the flag below.
                    com.razorpay.d_2.f(e, "critical", e.getLocalizedMessage());

                    e.printStackTrace();
                }
                // Runs whether or not the try block succeeded.
                com.razorpay.w_2.r.put("two_webview_flow", Boolean.TRUE);

                return;
            // Handles kind 3 and any other value.
            default:
                try
                {
                    final JSONObject jsonObject = new JSONObject((String) payload);
                    final String message = jsonObject.getString("otp");
                    final String sender = jsonObject.getString("sender");
                    final String bank = jsonObject.getString("bank");

                    // Strips one leading non-digit and one trailing non-digit: [123456] becomes
                    // 123456] and then 123456. An empty otp makes substring(1) throw, and the
                    // catch below logs it.
                    Pattern p1 = Pattern.compile("^\\d");
                    Matcher m1 = p1.matcher(message);
                    String logMsg = !m1.find() ? message.substring(1) : message;
                    Pattern p2 = Pattern.compile("\\d$");
                    Matcher m2 = p2.matcher(logMsg);
                    String finalMsg = !m2.find() ? logMsg.substring(0, logMsg.length() - 1) : logMsg;
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // The sender entry is filled from the bank field.
                    map.put("sender", bank);
                    // Whether bank contains this substring decides which flag is set on the target
                    // and whether payment_otp_received is recorded.
                    if (bank.contains("RZRPAY"))
                    {
                        ((com.razorpay.t0_2) target).f = true;
                        map.put("razorpay_otp", true);
                    }
                    else
                    {
                        map.put("razorpay_otp", false);
                        ((com.razorpay.t0_2) target).o = true;
                        com.razorpay.w_2.r.put("payment_otp_received", Boolean.TRUE);
                    }
                    com.razorpay.d_2.k(com.razorpay.a_2.OTP_RECEIVED, map);

                }
                catch (Exception e)
                {
                    // Missing otp, sender or bank keys also end up here.
                    Log.e("com.razorpay.checkout", "Error in parsing json", e);
                }
        }
    }
}
