/*
 * Shows the IronSource interstitial as soon as the SDK reports it is ready. The placement comes
 * from the app settings. Load failures, show results, opens, closes and clicks are all ignored, so
 * a failed load shows nothing and is not retried here.
 */
package vallevo.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

public class IronSourceInterstitialListener implements InterstitialListener {

    public final ValleVoActivity activity;

    public IronSourceInterstitialListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from settings when the ad becomes ready, not when the listener was
        // created.
        IronSource.showInterstitial(activity.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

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
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
