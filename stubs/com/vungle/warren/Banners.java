// Stand-in for Vungle 6's Banners (vungle-android-sdk, not served by a registry). canPlayAd is true
// unless a failure set by the test hooks on Vungle is pending. getBanner records
// "banner:<placement>" in Vungle.shown, returns a VungleBanner and posts onAdStart, onAdViewed to the
// main looper; when a failure is pending it posts onError and returns null.
package com.vungle.warren;

import android.app.ActivityThread;

import com.vungle.warren.error.VungleException;

public class Banners {

    /**
     * Placement and size are ignored here; the SDK answers whether that placement's banner is
     * loaded and playable.
     */
    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return !Vungle.failurePending();
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        if (!startBanner(placementId, callback)) {
            return null;
        }
        return new VungleBanner(ActivityThread.currentApplication());
    }

    // Shared with j_2 (the same calls under the names the code uses): false when the banner fails.
    static boolean startBanner(String placementId, PlayAdCallback callback) {
        final boolean fails = Vungle.takeLoadFailure();
        if (!fails) {
            Vungle.shown.add("banner:" + placementId);
        }
        Vungle.post(() -> {
            if (callback == null) {
                return;
            }
            if (fails) {
                callback.onError(placementId, new VungleException("No banner for placement " + placementId));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
        });
        return !fails;
    }
}
