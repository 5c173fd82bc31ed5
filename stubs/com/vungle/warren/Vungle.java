// Stand-in for Vungle 6's Vungle facade (vungle-android-sdk, not served by a registry), and the place
// of the test hooks for every Vungle stand-in (Vungle, Banners and its twin j_2).
// loadAd(placement) makes that placement ready at once and posts onAdLoad to the main looper. playAd on
// a ready placement records "video:<placement>" in shown and posts onAdStart, onAdViewed, onAdRewarded,
// onAdEnd(placement, true, false), onAdEnd(placement); on one that is not ready it posts onError.
// Test hooks (not the SDK's API): failNextLoad() makes Banners.canPlayAd false and the next load (or
// banner) fail with onError; failAllLoads(true) makes every one fail until failAllLoads(false);
// reset() clears both, shown and the ready placements.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Vungle {
    public static final List<String> shown = new ArrayList<>();
    private static final Set<String> ready = new HashSet<>();
    private static boolean failNext;
    private static boolean failAll;

    /**
     * No Vungle.init is needed here, unlike the SDK, whose loadAd reports an error before init
     * completes.
     */
    public static void loadAd(String placementId, LoadAdCallback callback) {
        final boolean fails = takeLoadFailure();
        if (!fails) {
            ready.add(placementId);
        }
        post(() -> {
            if (callback == null) {
                return;
            }
            if (fails) {
                callback.onError(placementId, new VungleException("No ad for placement " + placementId));
            } else {
                callback.onAdLoad(placementId);
            }
        });
    }

    /**
     * The config is ignored and every ready placement is rewarded here; the SDK applies the play
     * options and calls onAdRewarded only for rewarded placements.
     */
    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        final boolean wasReady = ready.remove(placementId);
        if (wasReady) {
            shown.add("video:" + placementId);
        }
        post(() -> {
            if (callback == null) {
                return;
            }
            if (!wasReady) {
                callback.onError(placementId, new VungleException("Ad for placement " + placementId + " is not loaded"));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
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
        ready.clear();
    }

    // For the other Vungle stand-ins of this package.

    static boolean failurePending() {
        return failAll || failNext;
    }

    static boolean takeLoadFailure() {
        boolean fails = failAll || failNext;
        failNext = false;
        return fails;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
