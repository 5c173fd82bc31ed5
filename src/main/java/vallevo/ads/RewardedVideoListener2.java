/*
 * Waits for an AppLovin MAX rewarded video to complete and then starts the action the ad was
 * gating. When useDirect is set, the owner streams the episode directly; otherwise
 * DownloadDialogHelper starts a download. Every other ad event has an empty body, including load
 * and display failures, so in those cases neither action starts from this listener.
 */
package vallevo.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import servers.ServerGroup;

public   class RewardedVideoListener2
        implements MaxRewardedAdListener {

    public final DownloadDialogHelper.DownloadDialogListener owner; 

    /**
     * Chooses between streaming and downloading once the video completes.
     */
    public final boolean useDirect;

    public final ServerGroup episode;

    /**
     * Position of the episode within the group, handed on unchanged to whichever action runs.
     */
    public final int position;

    public RewardedVideoListener2(DownloadDialogHelper.DownloadDialogListener owner, boolean useDirect, ServerGroup episode, int position) {
        this.owner = owner;
        this.useDirect = useDirect;
        this.episode = episode;
        this.position = position;
    }

    public void onAdDisplayFailed(MaxAd maxad, MaxError maxerror) {
    }

    public void onAdLoaded(MaxAd maxad) {
    }

    public void onAdClicked(MaxAd maxad) {
    }

    public void onAdHidden(MaxAd maxad) {
    }

    public void onAdLoadFailed(String s, MaxError maxerror) {
    }

    public void onAdDisplayed(MaxAd maxad) {
    }

    public void onRewardedVideoStarted(MaxAd maxad) {
    }

    /**
     * The action is triggered by video completion, not by onUserRewarded, which does nothing here.
     */
    public void onRewardedVideoCompleted(MaxAd maxad) {
        if (useDirect) {
            owner.startStreaming(episode, position);
        } else {
            DownloadDialogHelper.startDownload(owner.outer, episode, position);
        }
        return;
    }

    public void onUserRewarded(MaxAd maxad, MaxReward maxreward) {
    }
}
