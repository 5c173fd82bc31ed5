// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (play-services-ads, not served by a registry):
// the result of RewardedAd.load. Both do nothing unless overridden.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
