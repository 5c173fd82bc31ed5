// Stand-in for Vungle 6's VungleBanner (vungle-android-sdk, not served by a registry): the banner view
// Banners.getBanner gives, a FrameLayout on the application context.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {

    VungleBanner(Context context) {
        super(context);
    }
}
