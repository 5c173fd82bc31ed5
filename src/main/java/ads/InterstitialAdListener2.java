/*
 * Listens to IronSource interstitial events for AnimeDetailsActivity and shows the ad as soon as
 * it reports ready. Every other event, load and show failures included, is ignored.
 */
package ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

public class InterstitialAdListener2 implements InterstitialListener {

    public final AnimeDetailsActivity activity;

    public InterstitialAdListener2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onInterstitialAdReady() {
        // The placement name is read from the activity's settings when the ad becomes ready, not
        // when this listener is built.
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
