package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import servers.ServerGroup;

/**
 * Shows the interstitial as soon as it loads. Once the user closes it, this continues to the item
 * that was tapped.
 */
public class InterstitialAdHandler implements InterstitialAdListener {
    public final DetailsAdapter.AdController host;
    public final InterstitialAd interstitial;
    public final boolean playDirectly;
    public final ServerGroup item;
    public final int position;

    public InterstitialAdHandler(DetailsAdapter.AdController host, InterstitialAd interstitial, boolean playDirectly, ServerGroup item, int position) {
        this.host = host;
        this.interstitial = interstitial;
        this.playDirectly = playDirectly;
        this.item = item;
        this.position = position;
    }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Callback for when an interstitial ad is displayed.
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Callback when interstitial ad has been dismissed.
            if (playDirectly) {
                // With playDirectly the controller plays the item. Otherwise the adapter opens the
                // item at the same position.
                host.playItem(item, position);
            } else {
                DetailsAdapter.openItem(host.adapter, item, position);
            }
        }

        /**
         * On a load error nothing follows, so this handler neither plays nor opens the item.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
            // Callback for when interstitial could not be loaded (ad error)
        }

        @Override
        public void onAdLoaded(Ad ad) {

            // Callback for when interstitial is loaded and ready to be displayed.
            interstitial.show();
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Callback for when interstitial is clicked.
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Callback for when the impression for an interstitial is logged.
        }
    }
