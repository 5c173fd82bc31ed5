/*
 * Resumes playback once a rewarded video has been watched to the end. Only onRewardedVideoFinished
 * acts: it calls owner.startSerieEpisode with the stored index when type is "serie", and
 * owner.startEpisode otherwise. Every other callback is empty, so a failed load, a failed show or
 * a close does not start the episode.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.thaidramapro.data.model.episode.LatestEpisodes;

public class RewardedVideoHandler implements RewardedVideoCallbacks {
    public final AdController.Listener owner;
    public final String type;
    public final LatestEpisodes episode;
    public final int index;
    public RewardedVideoHandler(AdController.Listener owner, String type, LatestEpisodes episode, int index) {
        this.owner = owner;
        this.type = type;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {

        // The reward amount and name are ignored. The match is case-sensitive, so "Serie" takes
        // the startEpisode path.
        if (this.type.equals("serie")) {
            owner.startSerieEpisode(episode, index);

        } else {
            owner.startEpisode(episode);
        }
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {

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
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }
}
