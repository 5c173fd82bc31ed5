// Stand-in for Unity Ads' banner BannerView (unity-ads, not served by a registry): a FrameLayout.
// load() records "banner:<placement>" in UnityAds.shown and posts onBannerLoaded to the main looper
// (onBannerFailedToLoad when the test hooks on UnityAds say so); the listener is the one set when it
// runs. destroy() drops the listener.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    /**
     * The size is ignored here; the SDK's BannerView lays the banner out at it.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fails = UnityAds.takeLoadFailure();
        if (!fails) {
            UnityAds.shown.add("banner:" + placementId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    /**
     * Only the listener is dropped here; the SDK's destroy also releases the banner's content.
     */
    public void destroy() {
        listener = null;
    }
}
