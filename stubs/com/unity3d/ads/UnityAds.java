// Stand-in for Unity Ads' UnityAds facade (unity-ads, not served by a registry), and the place of the
// test hooks for every Unity Ads stand-in (UnityAds.show, UnityAdsImplementation.isReady, BannerView).
// show() records "video:<placement>" in shown and posts onUnityAdsShowStart, then
// onUnityAdsShowComplete(COMPLETED), to the main looper (the listener may be null).
// Test hooks (not the SDK's API): failNextLoad() makes isReady() false and the next show (or banner
// load) fail: onUnityAdsShowFailure(NOT_READY) / onBannerFailedToLoad; failAllLoads(true) makes every
// one fail until failAllLoads(false); reset() clears both and shown.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UnityAds {
    public static final List<String> shown = new ArrayList<>();
    private static boolean failNext;
    private static boolean failAll;

    public enum UnityAdsShowError {
        /**
         * Only NOT_READY is defined here; the SDK's UnityAdsShowError has more kinds, such as
         * NOT_INITIALIZED.
         */
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED,
        SKIPPED
    }

    /**
     * The activity is ignored and no initialization is needed here; the SDK shows over that
     * activity and fails before Unity Ads is initialized.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        final boolean fails = takeLoadFailure();
        if (!fails) {
            shown.add("video:" + placementId);
        }
        post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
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

    // For the other Unity Ads stand-ins: whether a failure is pending, and whether the load or show
    // starting now fails (this uses up failNextLoad).

    public static boolean failurePending() {
        return failAll || failNext;
    }

    public static boolean takeLoadFailure() {
        boolean fails = failAll || failNext;
        failNext = false;
        return fails;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
