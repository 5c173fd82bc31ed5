// Stand-in for the ironSource mediation SDK's IronSource facade (mediationsdk, not served by a
// registry). init() only counts that the SDK was started (initCount). Callbacks are posted to the main
// looper and go to the listener set when they run:
// - showRewardedVideo(placement): records "rewarded:<placement>" in shown; opened, started, ended,
//   rewarded(Placement), closed.
// - loadInterstitial(): the interstitial is ready at once; onInterstitialAdReady. showInterstitial on a
//   ready one records "interstitial:<placement>"; opened, showSucceeded, closed; not ready → showFailed.
// - createBanner gives a banner layout; loadBanner records "banner:<placement>" and calls the layout's
//   listener: onBannerAdLoaded.
// Test hooks (not the SDK's API): failNextLoad() makes the next load (or rewarded show) fail: the
// listener gets onRewardedVideoAdShowFailed / onInterstitialAdLoadFailed / onBannerAdLoadFailed;
// failAllLoads(true) makes every one fail until failAllLoads(false); reset() clears both, shown,
// initCount and the listeners.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

public class IronSource {
    public static final List<String> shown = new ArrayList<>();
    public static int initCount;
    private static boolean failNext;
    private static boolean failAll;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public enum AD_UNIT {
        INTERSTITIAL
    }

    /**
     * Only counts: the activity, app key and ad units are ignored and nothing is started, whereas
     * the SDK's init starts mediation for the given ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initCount++;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * Shows without checking availability and never calls onRewardedVideoAvailabilityChanged,
     * unlike the SDK, which fails the show when no rewarded video has loaded.
     */
    public static void showRewardedVideo(String placementName) {
        final boolean fails = takeLoadFailure();
        if (!fails) {
            shown.add("rewarded:" + placementName);
        }
        post(() -> {
            RewardedVideoListener listener = rewardedVideoListener;
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onRewardedVideoAdShowFailed(noFill());
                return;
            }
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final boolean fails = takeLoadFailure();
        interstitialReady = !fails;
        post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onInterstitialAdLoadFailed(noFill());
            } else {
                listener.onInterstitialAdReady();
            }
        });
    }

    public static void showInterstitial(String placementName) {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        if (ready) {
            shown.add("interstitial:" + placementName);
        }
        post(() -> {
            InterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            if (!ready) {
                listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
                return;
            }
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }

    /**
     * The size argument is ignored, while the SDK's banner layout takes on the requested size.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        final boolean fails = takeLoadFailure();
        if (!fails) {
            shown.add("banner:" + placementName);
        }
        post(() -> {
            BannerListener listener = banner.listener;
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onBannerAdLoadFailed(noFill());
            } else {
                listener.onBannerAdLoaded();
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
        initCount = 0;
        rewardedVideoListener = null;
        interstitialListener = null;
        interstitialReady = false;
    }

    private static boolean takeLoadFailure() {
        boolean fails = failAll || failNext;
        failNext = false;
        return fails;
    }

    private static IronSourceError noFill() {
        return new IronSourceError(509, "No ads to show");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
