// Compile shell: stand-in for the Smaato SDK's InterstitialEventsCache; area L fills it.
package com.smaato.sdk.interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;

public class InterstitialEventsCache {

    public static void a(InterstitialEventsCache cache, EventListener listener, InterstitialAdPresenter presenter) {
    }

    public static void b(InterstitialEventsCache cache, String adSpaceId, AdEvent event) {
    }

    public static void d(InterstitialEventsCache cache, EventListener listener, InterstitialCsmAdPresenter presenter) {
    }

    public static void e(InterstitialEventsCache cache, String adSpaceId, InterstitialRequestError error) {
    }
}
