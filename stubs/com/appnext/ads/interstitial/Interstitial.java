// Stand-in for the Appnext SDK's Interstitial (not served by a registry): a full-screen ad; loading and
// showing are the shared ones of com.appnext.core.Ad (recorded as "interstitial:<placement>").
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.AppnextAdCreativeType;

public class Interstitial extends Ad {

    /**
     * Context is ignored here, unlike the Appnext SDK.
     */
    public Interstitial(Context context, String placementId) {
        super("interstitial", placementId, AppnextAdCreativeType.STATIC);
    }
}
