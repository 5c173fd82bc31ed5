package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

/**
 * AdMob rewarded-ad load callback that stores the loaded ad in
 * {@link AnimeDetailsActivity#rewardedAd}, or clears it when loading fails.
 */
public class AnimeRewardedAdListener extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public AnimeRewardedAdListener(final AnimeDetailsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAdLoaded(final RewardedAd rewardedAd) {
        // Each successful load replaces the previously stored ad.
        this.activity.rewardedAd = rewardedAd;
    }
    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        // Cleared on failure, so rewardedAd is null whenever the last load failed.
        this.activity.rewardedAd = null;
    }
}
