/*
 * Resumes playback after a rewarded video. The video-completed callback and the earned-reward
 * callback both pass the stored history entry and media to the details screen's playFromHistory,
 * so either ad path leads to the same playback.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

public final class AnimeVideoRewardListener implements VideoListener, OnUserEarnedRewardListener {
    /**
     * The three fields are fixed at construction, so the listener replays exactly the entry it was
     * built for.
     */
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media anime;

    public AnimeVideoRewardListener(AnimeDetailsActivity activity, History history, Media anime, int kind) {
        this.activity = activity;
        this.history = history;
        this.anime = anime;
    }

    @Override
    public void onVideoCompleted() {
        activity.playFromHistory(history, anime);
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        activity.playFromHistory(history, anime);
    }
}
