// Stand-in for the Appnext SDK's BannerView (not served by a registry): the banner made in code or
// declared in a layout; see BaseBannerView.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;

public class BannerView extends BaseBannerView {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
