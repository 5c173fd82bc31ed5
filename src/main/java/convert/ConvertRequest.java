/*
 * A Volley StringRequest whose form body holds the picked quality label under "q" and its key
 * under "k".
 */
package convert;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import network.NetworkRequest;

/** The convert POST; its form carries the picked quality label and key. */
public class ConvertRequest extends StringRequest {
    private final String label, value;

    public ConvertRequest(int method, String url, ConvertCallback listener, ConvertCallback errorListener, String label, String value) {
        // The URL passes through NetworkRequest.target before Volley sees it.
        super(method, NetworkRequest.target(url), listener, errorListener);
        this.label = label;
        this.value = value;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("q", label);
        params.put("k", value);
        return params;
    }
}
