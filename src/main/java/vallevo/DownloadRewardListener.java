/*
 * Bridges two ad SDKs to the shared gate. A finished StartApp video and an earned AdMob reward
 * both call goOn, which plays or downloads the held episode.
 */
package vallevo;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

/** StartApp video end and Admob reward of the series gate. */
public class DownloadRewardListener extends DownloadReward implements VideoListener, OnUserEarnedRewardListener {
    public DownloadRewardListener(DownloadDialogHelper.DownloadDialogListener listener, boolean autoPlay, ServerGroup item, int position, int kind) {
        super(listener, autoPlay, item, position);
    }

    @Override
    public void onVideoCompleted() {
        goOn();
    }

    /**
     * The reward item's amount and type are not read; any earned reward continues the gate.
     */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        goOn();
    }
}
