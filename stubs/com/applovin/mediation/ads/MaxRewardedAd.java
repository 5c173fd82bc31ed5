// Stand-in for AppLovin MAX's MaxRewardedAd (applovin-sdk, not served by a registry), and the place of
// the test hooks for every MAX stand-in (MaxRewardedAd, MaxInterstitialAd, MaxAdView).
// getInstance gives one ad per unit id. loadAd() makes the ad ready at once and posts onAdLoaded to the
// main looper. showAd() on a ready ad records "rewarded:<unit>" in shown and posts onAdDisplayed,
// onRewardedVideoStarted, onRewardedVideoCompleted, onUserRewarded, onAdHidden; on an ad that is not
// ready it posts onAdDisplayFailed. Callbacks go to the listener set when they run.
// Test hooks (not the SDK's API): failNextLoad() makes the next load of any of these ads post
// onAdLoadFailed instead (the ad stays not ready); failAllLoads(true) makes every load fail until
// failAllLoads(false); reset() clears both, shown and the ads made by getInstance.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaxRewardedAd {
    public static final List<String> shown = new ArrayList<>();
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private static boolean failNext;
    private static boolean failAll;

    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fails = takeLoadFailure();
        ready = !fails;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onAdLoadFailed(adUnitId, error());
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No video plays here. The whole sequence, reward included, runs in one posted task, while the
     * SDK calls onUserRewarded only after the rewarded video has played and calls onAdHidden when
     * the user closes the ad.
     */
    public void showAd() {
        if (!ready) {
            post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, error());
                }
            });
            return;
        }
        ready = false;
        shown.add("rewarded:" + adUnitId);
        post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            // The reward passed here has no label or amount to read, unlike the SDK's reward.
            listener.onUserRewarded(ad, new MaxReward() {
            });
            listener.onAdHidden(ad);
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
        instances.clear();
    }

    // For the other MAX stand-ins of this package.

    static boolean takeLoadFailure() {
        boolean fails = failAll || failNext;
        failNext = false;
        return fails;
    }

    static MaxError error() {
        return new MaxError() {
            @Override
            public String toString() {
                return "No fill";
            }
        };
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
