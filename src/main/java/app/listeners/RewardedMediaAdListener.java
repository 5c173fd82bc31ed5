/*
 * Rewarded-ad listener that, once the rewarded video completes, opens the media through the owner
 * method that matches the type string. Every other callback is empty.
 */
package app.listeners;

import app.listeners.MediaDetailController.ActionHandler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.thaidramapro.data.local.entity.Media;

public class RewardedMediaAdListener implements MaxRewardedAdListener {

    public final String type;

    public final Media media;
    public final ActionHandler owner;

    public RewardedMediaAdListener(ActionHandler owner, String type, Media media) {
        this.owner = owner;
        this.type = type;
        this.media = media;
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

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {

    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    /**
     * The reward event does nothing; opening is tied only to video completion.
     */
    @Override // com.applovin.mediation.MaxRewardListener
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {

    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoStarted(final MaxAd ad) {

    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoCompleted(final MaxAd ad) {
        // The type "anime" opens through openAnime, "serie" through openSerie, "movie" through
        // openMovie and "streaming" through openStreaming. A null type throws
        // NullPointerException, because switch on a String calls hashCode.
        switch (type) {
            case "anime":
                this.owner.openAnime(media);
                break;
            case "serie":
                this.owner.openSerie(media);
                break;
            case "movie":
                this.owner.openMovie(media);
                break;
            case "streaming":
                this.owner.openStreaming(media);
                break;
            default:
                // Any other type string throws IllegalStateException inside the ad callback, so no
                // media is opened.
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }
}
