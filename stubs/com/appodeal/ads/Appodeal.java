// Stand-in for the Appodeal SDK's Appodeal facade (not served by a registry). Ads need no load call:
// show(activity, types) shows each ad type whose bits are set in types (the code passes 3 =
// interstitial, 64 = banner view, 128 = rewarded video) and returns whether they were shown.
// - rewarded video: records "rewarded" in shown and posts onRewardedVideoShown,
//   onRewardedVideoFinished(0, null), onRewardedVideoClosed(true) to the main looper; they go to the
//   callbacks set when they run (the code sets them right after show).
// - banner view: records "banner" and makes the activity's view with the id given to setBannerViewId
//   VISIBLE.
// - interstitial: records "interstitial".
// Test hooks (not the SDK's API): failNextLoad() makes the next show fail (nothing is shown; a rewarded
// video posts onRewardedVideoShowFailed; show returns false); failAllLoads(true) makes every show fail
// until failAllLoads(false); reset() clears both, shown, the callbacks and the banner view id.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int REWARDED_VIDEO = 128;

    public static final List<String> shown = new ArrayList<>();
    private static boolean failNext;
    private static boolean failAll;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static int bannerViewId;

    /**
     * onRewardedVideoLoaded, onRewardedVideoClicked and onRewardedVideoExpired are never called in
     * this stub; Appodeal calls onRewardedVideoLoaded when a video loads.
     */
    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static boolean show(Activity activity, int adTypes) {
        final boolean fails = failAll || failNext;
        failNext = false;
        if ((adTypes & REWARDED_VIDEO) != 0) {
            if (!fails) {
                shown.add("rewarded");
            }
            post(() -> {
                RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
                if (callbacks == null) {
                    return;
                }
                if (fails) {
                    callbacks.onRewardedVideoShowFailed();
                    return;
                }
                callbacks.onRewardedVideoShown();
                // Fixed amount 0 and null name here, unlike Appodeal, which passes the configured
                // reward's amount and currency name.
                callbacks.onRewardedVideoFinished(0, null);
                callbacks.onRewardedVideoClosed(true);
            });
        }
        if (fails) {
            return false;
        }
        if ((adTypes & 64) != 0) {
            shown.add("banner");
            View bannerView = activity.findViewById(bannerViewId);
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }
        }
        if ((adTypes & 3) != 0) {
            shown.add("interstitial");
        }
        return true;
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
        rewardedVideoCallbacks = null;
        bannerViewId = 0;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
