// Stand-in for the ironSource mediation SDK's IronSourceBannerLayout (mediationsdk, not served by a
// registry): the FrameLayout IronSource.createBanner gives; IronSource.loadBanner tells its listener.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener listener;

    IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void removeBannerListener() {
        this.listener = null;
    }
}
