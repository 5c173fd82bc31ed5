/*
 * Rewarded-ad listener that plays the given latest episodes through owner.playEpisode once the
 * rewarded video reports completion. Every other callback is empty, so loading, display failures
 * and the reward event itself start nothing.
 */
package app.listeners;

import app.listeners.OptionHolderTwo.OptionConstantsTwo;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.thaidramapro.data.model.episode.LatestEpisodes;

public class LatestEpisodeAdListener implements MaxRewardedAdListener {

    public final LatestEpisodes episodes;
    public final OptionConstantsTwo owner;

    public LatestEpisodeAdListener(OptionConstantsTwo owner, LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(final MaxAd ad) {

    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(final MaxAd ad) {

    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdHidden(final MaxAd ad) {

    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdClicked(final MaxAd ad) {

    }

    /**
     * A failed load does nothing here, so this listener never reaches playEpisode in that case.
     */
    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    /**
     * Playback is tied to video completion, not to this reward callback.
     */
    @Override // com.applovin.mediation.MaxRewardListener
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {

    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoStarted(final MaxAd ad) {

    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoCompleted(final MaxAd ad) {
        // The episodes captured at construction are passed through unchanged.
        owner.playEpisode(episodes);
    }
}
