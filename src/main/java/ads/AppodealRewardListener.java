/*
 * Receives Appodeal rewarded-video callbacks for one episode. The finish callback sends the
 * captured group and position either to the row controller's stream list or to the adapter's
 * download-link dialog.
 */
package ads;

import com.appodeal.ads.RewardedVideoCallbacks;

import servers.ServerGroup;

/**
 * Starts episode playback only when the reward is earned. Load, show, close and expiry events do
 * nothing, so closing early or failing to load never starts the episode.
 */
public class AppodealRewardListener implements RewardedVideoCallbacks {
    public final DetailsAdapter.AdController listener;
    /**
     * Chooses the branch in onRewardedVideoFinished: true plays through the controller, and false
     * opens the download links.
     */
    public final boolean useListener;
    public final int position;
    public final ServerGroup group;

    public AppodealRewardListener(DetailsAdapter.AdController listener, boolean useListener, ServerGroup group, int position) {
        this.listener = listener;
        this.useListener = useListener;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // listener is read on both branches, since the else branch still needs listener.adapter,
        // so it must never be null.
        if (useListener) {
            listener.playAfterReward(group, position);
        } else {
            // startAfterReward shows the same download-link dialog as loadDownloadLink.
            DetailsAdapter.startAfterReward(listener.adapter,
                    group, position);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
