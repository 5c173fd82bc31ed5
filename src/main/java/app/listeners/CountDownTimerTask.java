/*
 * Runs a countdown over a dialog. The first tick loads a web page into the dialog's WebView, and
 * the finish dismisses the dialog and hands the media to the observer's handler to list its
 * servers. Both steps reach the settings and the shared countDownTimer field through
 * observer.handler.controller.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;

import common.PlaybackSettings;

/**
 * Shows the page before the movie in the dialog while counting down, then closes the dialog and
 * lists the movie's servers.
 */
public class CountDownTimerTask extends CountDownTimer {
    public final MediaObserver observer;
    public final Dialog dialog;
    public final Media media;
    /**
     * Set after the first tick, so the WebView is set up and loaded once rather than on every
     * interval.
     */
    private boolean pageLoaded;

    /**
     * A millisInFuture of zero or less makes CountDownTimer go straight to onFinish with no tick,
     * so the servers are listed without the page ever loading.
     */
    public CountDownTimerTask(MediaObserver observer, long millisInFuture, long countdownInterval, Dialog dialog, Media media) {
        super(millisInFuture, countdownInterval);
        this.observer = observer;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onTick(long millisUntilFinished) {
        if (pageLoaded) {
            return;
        }
        WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = observer.handler.controller.settings.getSettings().getAdWebViewUrl();
        // A null or empty configured URL falls back to the base URL with webview appended.
        webView.loadUrl(url == null || url.isEmpty() ? PlaybackSettings.baseUrl + "webview" : url);
        pageLoaded = true;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        observer.handler.playMedia(media);
        // Clearing the controller's reference marks the countdown as over once the server list is
        // shown.
        observer.handler.controller.countDownTimer = null;
    }
}
