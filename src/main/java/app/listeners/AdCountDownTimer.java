/*
 * Drives a timed ad dialog. On the first tick it points the dialog's web view at the configured ad
 * page, and when the countdown ends it closes the dialog and hands the episode back to the owner.
 * The owner's controller.adShown flag is shared across ticks, so the page loads once per
 * countdown. onFinish clears that flag and the controller's stored timer so the next countdown
 * starts fresh.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import common.PlaybackSettings;

public class AdCountDownTimer extends CountDownTimer {
    public final AdController.Listener owner;
    public final Dialog dialog;
    public final LatestEpisodes episodes;
    public final int position;

    public AdCountDownTimer(AdController.Listener owner, long millisInFuture, long countdownInterval, Dialog dialog, LatestEpisodes episodes, int position) {
        super(millisInFuture, countdownInterval);
        this.owner = owner;
        this.dialog = dialog;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long secondsLeft) {
        // Ticks arrive every countdownInterval, and without this check the page would reload on
        // each one.
        if (!this.owner.controller.adShown) {
            WebView webView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured ad URL falls back to the "webview" page under
            // PlaybackSettings.baseUrl.
            if (this.owner.controller.appSettings.getConfig().getAdUrl() == null || this.owner.controller.appSettings.getConfig().getAdUrl().isEmpty()) {
                webView.loadUrl(PlaybackSettings.baseUrl + "webview");
            } else {
                webView.loadUrl(this.owner.controller.appSettings.getConfig().getAdUrl());
            }
            this.owner.controller.adShown = true;
        }
    }

    @Override
    public void onFinish() {
        this.dialog.dismiss();
        this.owner.onCountdownFinished(this.episodes, this.position);
        // The flag is reset after the owner callback so that a later countdown loads the ad again.
        this.owner.controller.adShown = false;
        if (this.owner.controller.timer != null) {
            this.owner.controller.timer.cancel();
            this.owner.controller.timer = null;
        }
    }
}
