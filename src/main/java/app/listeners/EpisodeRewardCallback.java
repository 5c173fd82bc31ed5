/*
 * Unlocks episode playback through a rewarded-video ad. When the ad finishes, the stored episodes
 * go to the listener's resolveEpisode; every other ad event is ignored.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.thaidramapro.data.model.episode.LatestEpisodes;

import app.listeners.AdController.Listener;

public class EpisodeRewardCallback implements RewardedVideoCallbacks {

    /**
     * Captured at construction and passed unchanged to the resolver once the reward is earned.
     */
    public final LatestEpisodes episodes;
    public final Listener resolver;


    public EpisodeRewardCallback(Listener resolver, LatestEpisodes episodes) {
        this.resolver = resolver;
        this.episodes = episodes;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // Only the finished event calls the resolver. A failed, closed or expired ad never reaches
        // it, so nothing is resolved.
        resolver.resolveEpisode(episodes);
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
