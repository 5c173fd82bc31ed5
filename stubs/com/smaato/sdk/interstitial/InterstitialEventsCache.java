// Stand-in for the Smaato SDK's InterstitialEventsCache (the SDK is served by no registry). a, b, d and e
// are the bodies of the SDK's event lambdas; each only records its call in CALLS.
package com.smaato.sdk.interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InterstitialEventsCache {

    /** Each call of a static helper below, oldest first, as {"InterstitialEventsCache.name", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(InterstitialEventsCache cache, EventListener listener, InterstitialAdPresenter presenter) {
        CALLS.add(new Object[]{"InterstitialEventsCache.a", cache, listener, presenter});
    }

    public static void b(InterstitialEventsCache cache, String adSpaceId, AdEvent event) {
        CALLS.add(new Object[]{"InterstitialEventsCache.b", cache, adSpaceId, event});
    }

    public static void d(InterstitialEventsCache cache, EventListener listener, InterstitialCsmAdPresenter presenter) {
        CALLS.add(new Object[]{"InterstitialEventsCache.d", cache, listener, presenter});
    }

    public static void e(InterstitialEventsCache cache, String adSpaceId, InterstitialRequestError error) {
        CALLS.add(new Object[]{"InterstitialEventsCache.e", cache, adSpaceId, error});
    }
}
