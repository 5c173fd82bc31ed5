// Stand-in for the Smaato SDK's BannerViewLoader (the SDK is served by no registry): it loads ads into
// its BannerView. loadAd(request) posts the view's onAdLoaded() to the main looper; destroy() detaches
// the view, so later loads reach nothing. m, n and f are the bodies of the SDK's loader lambdas; each
// records its call in CALLS (m and f answer that record).
// Test hook (not the SDK's API): failNextLoad() makes the next loadAd post
// onAdFailedToLoad(BannerError.AD_UNLOADED) instead.
package com.smaato.sdk.banner.widget;

import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.KeyValuePairs;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerViewLoader {

    /** Each call of a static helper below, oldest first, as {"BannerViewLoader.name", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    private static boolean failNext;

    public BannerView bannerView;

    public BannerViewLoader() {
    }

    public BannerViewLoader(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    /** Test hook: the next loadAd (of any loader) fails with BannerError.AD_UNLOADED. */
    public static synchronized void failNextLoad() {
        failNext = true;
    }

    private static synchronized boolean takeFailure() {
        boolean fails = failNext;
        failNext = false;
        return fails;
    }

    public void loadAd(d_2 request) {
        final BannerView view = bannerView;
        if (view == null) {
            return;
        }
        final boolean fails = takeFailure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                view.onAdFailedToLoad(BannerError.AD_UNLOADED);
            } else {
                view.onAdLoaded();
            }
        });
    }

    public void destroy() {
        bannerView = null;
    }

    public static Object m(BannerViewLoader loader, KeyValuePairs keyValuePairs, d_2 request, AdSettings settings) {
        Object[] call = {"BannerViewLoader.m", loader, keyValuePairs, request, settings};
        CALLS.add(call);
        return call;
    }

    public static void n(BannerViewLoader loader, AdPresenter presenter) {
        CALLS.add(new Object[]{"BannerViewLoader.n", loader, presenter});
    }

    public static Object f(d_2 request) {
        Object[] call = {"BannerViewLoader.f", request};
        CALLS.add(call);
        return call;
    }

    /** The SDK's load-request class, kept under the name the callers use. */
    public static class d_2 {
    }
}
