// Stand-in for the Smaato SDK's BannerView (the SDK is served by no registry): the banner's view. Its
// loader calls onAdLoaded (the banner becomes visible) or onAdFailedToLoad (it is hidden); onTTLExpired
// leaves what it shows. b, c, m and k are the bodies of the SDK's view lambdas; each only records its
// call in CALLS.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerView extends FrameLayout {

    /** Each call of a static helper below, oldest first, as {"BannerView.name", view}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public BannerView(Context context) {
        super(context);
    }

    public void onAdLoaded() {
        setVisibility(View.VISIBLE);
    }

    public void onAdFailedToLoad(BannerError error) {
        setVisibility(View.GONE);
    }

    public void onTTLExpired() {
    }

    public static void b(BannerView view) {
        CALLS.add(new Object[]{"BannerView.b", view});
    }

    public static void c(BannerView view) {
        CALLS.add(new Object[]{"BannerView.c", view});
    }

    public static void m(BannerView view) {
        CALLS.add(new Object[]{"BannerView.m", view});
    }

    public static void k(BannerView view) {
        CALLS.add(new Object[]{"BannerView.k", view});
    }
}
