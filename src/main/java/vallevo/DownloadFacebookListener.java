/*
 * Drives a Facebook Audience Network interstitial in the download flow. The ad held in the field
 * is shown as soon as it loads, and goOn from DownloadReward runs once the ad is dismissed.
 */
package vallevo;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

public class DownloadFacebookListener extends DownloadReward implements InterstitialAdListener {
    public final InterstitialAd ad;

    public DownloadFacebookListener(DownloadDialogHelper.DownloadDialogListener listener, InterstitialAd ad, boolean autoPlay, ServerGroup item, int position) {
        super(listener, autoPlay, item, position);
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the stored ad, not the callback's argument.
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        goOn();
    }

    @Override public void onInterstitialDisplayed(Ad ad) { }
    /**
     * An error neither shows the ad nor calls goOn.
     */
    @Override public void onError(Ad ad, AdError adError) { }
    @Override public void onAdClicked(Ad ad) { }
    @Override public void onLoggingImpression(Ad ad) { }
}
