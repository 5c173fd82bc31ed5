/*
 * AppLovin MAX banner listener for the series screen. Every callback is empty, so loads, displays,
 * clicks and failures leave the screen unchanged.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * AppLovin banner events; none changes the screen.
 */
public final class MaxBannerListener implements com.applovin.mediation.MaxAdViewAdListener {
    public final ValleVoActivity activity;

    public MaxBannerListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdExpanded(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdLoaded(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdHidden(com.applovin.mediation.MaxAd ad) {
    }

    @Override
    public void onAdClicked(com.applovin.mediation.MaxAd ad) {
    }

    /**
     * A failed load gets no fallback here; the banner view stays as laid out.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error) {
    }
}
