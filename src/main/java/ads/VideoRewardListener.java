/*
 * Continues to a server after a rewarded ad. Completing the video and earning the reward both run
 * the same step: either the controller is asked to play the group at position, or, when
 * useListener is false, the adapter's static startAfterReward is called with the controller's
 * adapter.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import servers.ServerGroup;

public final class VideoRewardListener implements VideoListener, OnUserEarnedRewardListener {
    public final DetailsAdapter.AdController listener;
    /**
     * Selects the route: true calls the controller directly, false goes through its adapter.
     */
    public final boolean useListener;
    public final int position;
    public final ServerGroup group;

    public VideoRewardListener(DetailsAdapter.AdController listener, boolean useListener, ServerGroup group, int position, int kind) {
        this.listener = listener;
        this.useListener = useListener;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onVideoCompleted() {
        if (useListener) {
            listener.playAfterReward(group, position);
        } else {
            DetailsAdapter.startAfterReward(listener.adapter,
                    group, position);
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        if (useListener) {
            listener.playAfterReward(group, position);
        } else {
            DetailsAdapter.startAfterReward(listener.adapter,
                    group, position);
        }
    }
}
