/*
 * The Volley callback for the convert request. A reply's "dlink" value becomes one "Normal"
 * VideoSource, which is appended to the owner's shared list, and the whole list is reported to the
 * owner's listener. A malformed reply or a failed request calls the listener's onError instead.
 */
package convert;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.resolver.ConvertListener;
import video.VideoSource;

/** Kind 0 answers the convert reply with its download link; kind 1 answers a failed request. */
public class ConvertCallback implements Response.Listener<String>, Response.ErrorListener {
    private final ConvertListener owner;

    /**
     * kind is accepted but never stored or read, so one instance serves as both the response and
     * the error listener.
     */
    public ConvertCallback(ConvertListener owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        try {
            VideoSource source = new VideoSource();
            source.quality = "Normal";
            // A reply without a "dlink" string throws JSONException, which is reported as onError.
            source.url = new JSONObject(response).getString("dlink");
            owner.items.add(source);
            // The entire accumulated list is passed each time, with pick set to false.
            owner.listener.onSourcesLoaded(owner.items, false);
        } catch (JSONException e) {
            owner.listener.onError();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.listener.onError();
    }
}
