// Stand-in for the Smaato SDK's WebViewHelperUtil (the SDK is served by no registry).
// resetAndDestroyWebViewSafely records its call in CALLS, then (for a non-null web view) stops loading,
// blanks the page and destroys the view.
package com.smaato.sdk.core.webview;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebViewHelperUtil {

    /** Each call, oldest first, as {"WebViewHelperUtil.resetAndDestroyWebViewSafely", webView}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void resetAndDestroyWebViewSafely(WebView webView) {
        CALLS.add(new Object[]{"WebViewHelperUtil.resetAndDestroyWebViewSafely", webView});
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.destroy();
    }
}
