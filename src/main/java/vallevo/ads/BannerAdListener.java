/*
 * Ties the Meta banner's load outcome to the visibility of facebookBannerContainer on the series
 * screen.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * Meta banner events: the container shows on load and hides on an error.
 */
public final class BannerAdListener implements com.facebook.ads.AdListener {
    public final ValleVoActivity activity;

    public BannerAdListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // GONE rather than INVISIBLE, so the empty container takes no layout space after a failed
        // load.
        activity.binding.facebookBannerContainer.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // The container appears only after a fill; until then it keeps its layout state. Clicks
        // and impressions change nothing on screen.
        activity.binding.facebookBannerContainer.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
