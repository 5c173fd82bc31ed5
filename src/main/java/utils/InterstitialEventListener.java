/*
 * Reacts to ironSource interstitial callbacks for the settings-driven ad flow. As soon as an
 * interstitial reports ready, it is shown under the placement read from the settings at that
 * moment. Every other event, including load and show failures, is accepted and ignored.
 */
package utils;

/**
 * ironSource interstitial events: a ready interstitial is shown at once.
 */
public final class InterstitialEventListener implements com.ironsource.mediationsdk.sdk.InterstitialListener {
    public final ads.AdsPreloader settingsManager;

    public InterstitialEventListener(ads.AdsPreloader settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read again on each ready event, so a settings change applies to the
        // next interstitial.
        com.ironsource.mediationsdk.IronSource.showInterstitial(settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
