/*
 * Handles the end of an AdMob rewarded ad in the download dialog by clearing rewardedAd on the
 * listener's outer object.
 */
package vallevo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import vallevo.ads.DownloadDialogHelper;

public class DownloadFullScreenCallback extends FullScreenContentCallback {
    public final DownloadDialogHelper.DownloadDialogListener listener;

    public DownloadFullScreenCallback(DownloadDialogHelper.DownloadDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing first means loadRewardedAd starts from an empty slot; a failed show only clears
        // the ad and requests no new one.
        listener.outer.rewardedAd = null;
        listener.outer.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.outer.rewardedAd = null;
    }
}
