// Stand-in for the Smaato SDK's web view callback under a renamed package (the SDK is served by no registry): keeps its loader, view and emitter.
package richmedia;

import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public class WebViewCallback implements RichMediaWebView.Callback {
    public final RichMediaLoader loader;
    public final RichMediaWebView webView;
    public final Emitter emitter;

    public WebViewCallback(RichMediaLoader loader, RichMediaWebView webView, Emitter emitter) {
        this.loader = loader;
        this.webView = webView;
        this.emitter = emitter;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onWebViewLoaded() {
    }

    @Override
    public void onAdViolation(String type, String message) {
    }
}
