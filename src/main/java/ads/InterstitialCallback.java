package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the adapter's rewarded ad once it has been shown or has failed to show.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final DetailsAdapter.AdController host;

    public InterstitialCallback(DetailsAdapter.AdController host) {
        this.host = host;
    }

        @Override
        public void onAdShowedFullScreenContent() {

            // Called when fullscreen content is shown.
        }

        /**
         * After dismissal the used ad is cleared before the next one is requested.
         */
        @Override
        public void onAdDismissedFullScreenContent() {

            // Called when fullscreen content is dismissed.
            host.adapter.rewardedAd = null;
            host.adapter.loadRewardedAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // After a failed show the ad is cleared, and no new one is requested here.
            host.adapter.rewardedAd = null;
        }
    }
