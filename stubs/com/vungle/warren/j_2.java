// Stand-in for Vungle 6's Banners under the name the code calls (com.vungle.warren.j_2): a() is
// Banners.canPlayAd, c() is Banners.getBanner and gives an r_2.
package com.vungle.warren;

import android.app.ActivityThread;

public class j_2 {

    public static boolean a(String placementId, AdConfig.AdSize adSize) {
        return Banners.canPlayAd(placementId, adSize);
    }

    public static r_2 c(String placementId, i_2 config, PlayAdCallback callback) {
        if (!Banners.startBanner(placementId, callback)) {
            return null;
        }
        return new r_2(ActivityThread.currentApplication());
    }
}
