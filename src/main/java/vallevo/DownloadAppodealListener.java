/*
 * Connects an Appodeal rewarded video to the download dialog flow. The listener, autoPlay flag,
 * server group and position go to DownloadReward, and only a finished video calls its goOn.
 */
package vallevo;

import com.appodeal.ads.RewardedVideoCallbacks;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

public class DownloadAppodealListener extends DownloadReward implements RewardedVideoCallbacks {
    public DownloadAppodealListener(DownloadDialogHelper.DownloadDialogListener listener, boolean autoPlay, ServerGroup item, int position) {
        super(listener, autoPlay, item, position);
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Closing, expiring or failing to show without finishing never reaches goOn.
        goOn();
    }

    @Override public void onRewardedVideoLoaded(boolean isPrecache) { }
    @Override public void onRewardedVideoFailedToLoad() { }
    @Override public void onRewardedVideoShown() { }
    @Override public void onRewardedVideoShowFailed() { }
    @Override public void onRewardedVideoClosed(boolean finished) { }
    @Override public void onRewardedVideoExpired() { }
    @Override public void onRewardedVideoClicked() { }
}
