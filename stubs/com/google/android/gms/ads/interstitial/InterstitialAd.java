// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, not served by a registry). load()
// posts onAdLoaded(ad) to the main looper, or onAdFailedToLoad when the test hooks on RewardedAd say
// so; show() records "interstitial:<unit>" in RewardedAd.shown (once per ad).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class InterstitialAd {
    private final String adUnitId;
    private boolean used;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        final boolean fails = RewardedAd.takeLoadFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                callback.onAdFailedToLoad(RewardedAd.noFill());
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    /**
     * The activity is ignored and no full-screen content appears, unlike the SDK; the call is only
     * recorded.
     */
    public void show(Activity activity) {
        if (!used) {
            used = true;
            RewardedAd.shown.add("interstitial:" + adUnitId);
        }
    }
}
