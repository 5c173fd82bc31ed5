// Compile shell: area I fills it.
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * Unity banner events; no reaction yet.
 */
public final class UnityBannerListener implements com.unity3d.services.banners.BannerView.IListener {
    public final ValleVoActivity activity;

    public UnityBannerListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(com.unity3d.services.banners.BannerView bannerAdView) {
    }

    @Override
    public void onBannerClick(com.unity3d.services.banners.BannerView bannerAdView) {
    }

    @Override
    public void onBannerFailedToLoad(com.unity3d.services.banners.BannerView bannerAdView, com.unity3d.services.banners.BannerErrorInfo errorInfo) {
    }

    @Override
    public void onBannerLeftApplication(com.unity3d.services.banners.BannerView bannerAdView) {
    }
}
