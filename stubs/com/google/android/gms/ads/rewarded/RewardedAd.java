// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads, not served by a registry), and the
// place of the test hooks for every Google Mobile Ads stand-in (banner AdView, native AdLoader,
// InterstitialAd, RewardedAd).
// load() posts onAdLoaded(ad) to the main looper. show() posts, in order: onAdShowedFullScreenContent,
// onUserEarnedReward, onAdDismissedFullScreenContent; it records "rewarded:<unit>" in shown. An ad
// shows once: a second show posts onAdFailedToShowFullScreenContent.
// Test hooks (not the SDK's API): failNextLoad() makes the next load of any of these ads fail
// (onAdFailedToLoad); failAllLoads(true) makes every load fail until failAllLoads(false); reset()
// clears both and shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.ArrayList;
import java.util.List;

public class RewardedAd {
    public static final List<String> shown = new ArrayList<>();
    private static boolean failNext;
    private static boolean failAll;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean used;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        final boolean fails = takeLoadFailure();
        post(() -> {
            if (fails) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (used) {
            post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        used = true;
        shown.add("rewarded:" + adUnitId);
        // All three events run in one posted task, with nothing the user watches or closes in
        // between, whereas in the SDK they follow the user's viewing of the ad.
        post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    // Test hooks.

    public static void failNextLoad() {
        failNext = true;
    }

    public static void failAllLoads(boolean fail) {
        failAll = fail;
    }

    public static void reset() {
        failNext = false;
        failAll = false;
        shown.clear();
    }

    // For the other Google Mobile Ads stand-ins: whether the load starting now fails (this uses up
    // failNextLoad), and the error a failed load reports.

    public static boolean takeLoadFailure() {
        boolean fails = failAll || failNext;
        failNext = false;
        return fails;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
