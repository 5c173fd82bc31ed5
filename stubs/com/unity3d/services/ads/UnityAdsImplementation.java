// Stand-in for Unity Ads' UnityAdsImplementation (unity-ads, not served by a registry): ads are ready
// unless a failure set by the test hooks on UnityAds is pending.
package com.unity3d.services.ads;

import com.unity3d.ads.UnityAds;

public class UnityAdsImplementation {

    public static boolean isReady() {
        return !UnityAds.failurePending();
    }
}
