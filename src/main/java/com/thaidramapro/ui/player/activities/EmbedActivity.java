/*
 * Opens a web page in a WebView, with JavaScript and DOM storage turned on, using the URL passed
 * in the "link" extra.
 */
package com.thaidramapro.ui.player.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import com.thaidramapro.R;

/** Shows an embed page: loads the "link" extra in a WebView. */
public class EmbedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embed);
        WebView webView = findViewById(R.id.embedWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String link = getIntent().getStringExtra("link");
        // Without the extra nothing loads: the WebView stays blank and the activity stays open.
        if (link != null) {
            webView.loadUrl(link);
        }
    }
}
