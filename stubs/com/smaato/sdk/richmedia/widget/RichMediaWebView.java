// Stand-in for the Smaato SDK's RichMediaWebView (the SDK is served by no registry): the web view a rich
// media ad is shown in. loadData(content, properties) loads the content as an HTML page; setCallback
// keeps the callback the ad's events go to.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;

public class RichMediaWebView extends WebView {

    public Callback callback;

    public RichMediaWebView(Context context) {
        super(context);
    }

    public void loadData(String content, MraidEnvironmentProperties properties) {
        loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onError();

        void onWebViewLoaded();

        void onAdViolation(String type, String message);
    }
}
