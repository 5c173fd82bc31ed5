// Stand-in for the Appnext SDK's Appnext facade (not served by a registry), and the place of the test
// hooks for every Appnext stand-in (Interstitial, RewardedVideo, BannerView). init() only counts that
// the SDK was started (initCount).
// Test hooks (not the SDK's API): failNextLoad() makes the next ad load fail (an interstitial or
// rewarded video then reports adError("No Ads"), a banner stays empty); failAllLoads(true) makes every
// load fail until failAllLoads(false); reset() clears both, shown ("<kind>:<placement>" per ad shown)
// and initCount.
package com.appnext.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Appnext {
    public static final List<String> shown = new ArrayList<>();
    public static int initCount;
    private static boolean failNext;
    private static boolean failAll;

    public static void init(Context context) {
        initCount++;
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
    }

    // For the other Appnext stand-ins: whether the load starting now fails (this uses up
    // failNextLoad).

    public static boolean takeLoadFailure() {
        boolean fails = failAll || failNext;
        failNext = false;
        return fails;
    }
}
