// Stand-in for Facebook Audience Network's NativeAdLayout (audience-network-sdk, not served by a
// registry): the FrameLayout that holds a native ad's views in a layout.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
