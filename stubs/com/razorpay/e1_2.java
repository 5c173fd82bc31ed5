// Stand-in for the Razorpay checkout SDK's checkout view, under the name the code calls
// (com.razorpay.e1_2; the SDK is not served by a registry): c is its second web view; f(kind, url) and
// g(kind) are appended to calls as {"f", kind, url} / {"g", kind}.
package com.razorpay;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class e1_2 {
    public WebView c;
    public final List<Object[]> calls = new ArrayList<>();

    public void f(int kind, String url) {
        calls.add(new Object[] {"f", kind, url});
    }

    public void g(int kind) {
        calls.add(new Object[] {"g", kind});
    }
}
