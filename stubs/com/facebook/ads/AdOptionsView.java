// Stand-in for Facebook Audience Network's AdOptionsView (audience-network-sdk, not served by a
// registry): the "ad choices" view of a native ad, an empty FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {

    /**
     * nativeAd and nativeAdLayout are ignored here.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
