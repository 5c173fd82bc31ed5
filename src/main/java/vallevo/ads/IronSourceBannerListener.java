/*
 * Makes the activity's ironSource banner visible once it loads. It removes the banner's listener
 * when the user leaves the app through the banner. Load failures and screen events leave the
 * banner as it is.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * ironSource banner events, as the anime screen's: the banner shows once loaded.
 */
public final class IronSourceBannerListener implements com.ironsource.mediationsdk.sdk.BannerListener {
    public final ValleVoActivity activity;

    public IronSourceBannerListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
        // Nothing resets this on a later failure, so the banner keeps the visibility it had.
        activity.ironSourceBanner.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
        // After removal, later events of this banner reach no listener, including a later
        // successful load.
        activity.ironSourceBanner.removeBannerListener();
    }
}
