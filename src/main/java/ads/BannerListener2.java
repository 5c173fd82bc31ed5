/*
 * Shows or hides the details screen's banner container in response to banner events: it becomes
 * visible once a banner loads, and is hidden with a logged error when loading fails.
 */
package ads;

import android.view.View;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import timber.log.Timber;

public class BannerListener2 implements BannerView.IListener {
    public final AnimeDetailsActivity activity;

    public BannerListener2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(BannerView bannerAdView) {
        activity.binding.bannerContainerUnity.setVisibility(View.VISIBLE);
        Timber.d("ready");
    }

    @Override
    public void onBannerClick(BannerView bannerAdView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        Timber.e("Banner Error%s", errorInfo);
        activity.binding.bannerContainerUnity.setVisibility(View.GONE);
    }

    /**
     * Destroys the banner view once the user leaves the app through it; clicks themselves need no
     * handling.
     */
    @Override
    public void onBannerLeftApplication(BannerView bannerAdView) {
        bannerAdView.destroy();
    }
}
