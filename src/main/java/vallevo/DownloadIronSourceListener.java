/*
 * Connects ironSource rewarded video events to the download flow. The constructor hands the dialog
 * listener, autoPlay flag, server group and position to DownloadReward. goOn runs only when the
 * video reports a reward, and every other event is ignored.
 */
package vallevo;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

public class DownloadIronSourceListener extends DownloadReward implements RewardedVideoListener {
    public DownloadIronSourceListener(DownloadDialogHelper.DownloadDialogListener listener, boolean autoPlay, ServerGroup item, int position) {
        super(listener, autoPlay, item, position);
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement argument is not read; opening, ending or closing the ad without a reward
        // does not continue the flow.
        goOn();
    }

    @Override public void onRewardedVideoAvailabilityChanged(boolean available) { }
    @Override public void onRewardedVideoAdStarted() { }
    @Override public void onRewardedVideoAdShowFailed(IronSourceError error) { }
    @Override public void onRewardedVideoAdOpened() { }
    @Override public void onRewardedVideoAdEnded() { }
    @Override public void onRewardedVideoAdClosed() { }
    @Override public void onRewardedVideoAdClicked(Placement placement) { }
}
