/*
 * Counts down while an ad dialog is shown. On the first tick it loads an ad page into the dialog's
 * WebView, and when time runs out it dismisses the dialog and plays the given episodes. The loaded
 * flag and the stored timer live on owner.outer and are shared with whatever code starts the
 * countdown. onFinish resets that flag, so the next countdown loads the page again, and it cancels
 * and clears the stored timer.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.OptionHolderTwo.OptionConstantsTwo;
import common.PlaybackSettings;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

public class AdCountdownTimer extends CountDownTimer {
    public final Dialog dialog;

    public final LatestEpisodes episodes;
    public final OptionConstantsTwo owner;

    public AdCountdownTimer(OptionConstantsTwo owner, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episodes) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.dialog = dialog;
        this.episodes = episodes;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.dialog.dismiss();
        this.owner.playEpisode(this.episodes);
        // The flag is reset after playback starts, so a later ad dialog sets up its WebView again
        // instead of skipping it.
        this.owner.outer.webViewLoaded = false;
        if (this.owner.outer.countdownTimer != null) {
            this.owner.outer.countdownTimer.cancel();
            this.owner.outer.countdownTimer = null;
        }
    }

    @Override // android.os.CountDownTimer
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long millisUntilFinished) {
        // The shared flag makes the WebView setup run once per countdown; every later tick does
        // nothing.
        if (!this.owner.outer.webViewLoaded) {
            WebView webView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured ad URL is used when it is non-null and non-empty; otherwise the page is
            // the base URL with "webview" appended.
            if (this.owner.outer.prefs.getSettings().getAdWebViewUrl() != null && !this.owner.outer.prefs.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(this.owner.outer.prefs.getSettings().getAdWebViewUrl());
            } else {
                webView.loadUrl(PlaybackSettings.baseUrl + "webview");
            }
            this.owner.outer.webViewLoaded = true;
        }
    }
}
