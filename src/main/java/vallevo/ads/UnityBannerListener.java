/*
 * Keeps the activity's banner container in step with the banner's load result: shown on load, gone
 * on failure, so a failed banner leaves no empty space.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * Unity banner events, as the anime screen's: the container shows only once a banner has loaded.
 */
public final class UnityBannerListener implements com.unity3d.services.banners.BannerView.IListener {
    public final ValleVoActivity activity;

    public UnityBannerListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(com.unity3d.services.banners.BannerView bannerAdView) {
        activity.binding.unityBannerContainer.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onBannerClick(com.unity3d.services.banners.BannerView bannerAdView) {
    }

    @Override
    public void onBannerFailedToLoad(com.unity3d.services.banners.BannerView bannerAdView, com.unity3d.services.banners.BannerErrorInfo errorInfo) {
        activity.binding.unityBannerContainer.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onBannerLeftApplication(com.unity3d.services.banners.BannerView bannerAdView) {
        // Leaving the app through the banner destroys the view; the container's visibility is not
        // touched here, and clicks change nothing.
        bannerAdView.destroy();
    }
}
