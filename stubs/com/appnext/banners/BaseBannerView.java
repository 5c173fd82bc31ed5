// Stand-in for the Appnext SDK's BaseBannerView (not served by a registry): a FrameLayout that keeps its
// placement and size. loadAd records "banner:<placement>" in Appnext.shown, unless the test hooks on
// Appnext make the load fail (the banner then stays empty); no listener is told.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.base.Appnext;

public class BaseBannerView extends FrameLayout {
    private String placementId;
    private BannerSize bannerSize;

    protected BaseBannerView(Context context) {
        super(context);
    }

    protected BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    /**
     * The request and bannerSize are ignored here; the Appnext SDK uses the size for the banner.
     */
    public void loadAd(BannerAdRequest request) {
        if (!Appnext.takeLoadFailure()) {
            Appnext.shown.add("banner:" + placementId);
        }
    }
}
