// Stand-in for the Smaato SDK's LoadedWebViewCache (the SDK is served by no registry): loaded rich media
// web views by key. a_2 is the SDK's entry class (the web view and a weak reference to its ad
// object), kept under the name the callers use.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.richmedia.widget.RichMediaWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LoadedWebViewCache {

    public final Map<String, a_2> entries = new HashMap<>();

    public void save(String key, a_2 entry) {
        entries.put(key, entry);
    }

    public static class a_2 {

        public final RichMediaWebView webView;
        public final WeakReference<RichMediaAdObject> adObject;

        public a_2(RichMediaWebView webView, WeakReference<RichMediaAdObject> adObject) {
            this.webView = webView;
            this.adObject = adObject;
        }
    }
}
