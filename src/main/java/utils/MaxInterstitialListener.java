/*
 * Implements every AppLovin MAX ad callback with an empty body. Attaching it satisfies the
 * listener contract, while load, display, click and failure events trigger nothing.
 */
package utils;

/**
 * AppLovin interstitial events; none changes the screen.
 */
public final class MaxInterstitialListener implements com.applovin.mediation.MaxAdListener {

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
     * A failed load is neither logged nor retried here.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error) {
    }
}
