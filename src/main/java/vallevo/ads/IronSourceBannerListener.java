// Compile shell: area I fills it.
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * ironSource banner events; no reaction yet.
 */
public final class IronSourceBannerListener implements com.ironsource.mediationsdk.sdk.BannerListener {
    public final ValleVoActivity activity;

    public IronSourceBannerListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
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
    }
}
