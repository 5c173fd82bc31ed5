// Compile shell: area L fills it.
package richmedia;

import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public class WebViewCallback implements RichMediaWebView.Callback {
    public WebViewCallback(RichMediaLoader loader, RichMediaWebView webView, Emitter emitter) {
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
