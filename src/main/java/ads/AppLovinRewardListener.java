/*
 * Receives AppLovin MAX rewarded-ad callbacks for one episode row. Only completion of the video
 * acts: it opens either the stream choices or the download links for the captured item and
 * position. Every other callback, including load and display failures, does nothing, so a failed
 * ad leaves the episode unopened.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import servers.ServerGroup;

/** The AppLovin reward of the anime episode gate: play or download goes on. */
public class AppLovinRewardListener implements MaxRewardedAdListener {
    public final DetailsAdapter.AdController controller;
    public final boolean autoPlay;
    public final ServerGroup item;
    public final int position;

    public AppLovinRewardListener(DetailsAdapter.AdController controller, boolean autoPlay, ServerGroup item, int position) {
        this.controller = controller;
        this.autoPlay = autoPlay;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // autoPlay true continues the row's play path through the controller. false continues the
        // download path, which uses the controller's outer adapter.
        if (autoPlay) {
            controller.loadStream(item, position);
        } else {
            DetailsAdapter.loadDownloadLink(controller.outer, item, position);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String unit, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
