/*
 * Shows the series screen's Meta native ad in nativeAdLayout once it loads, registering the layout
 * for the ad's interaction. Any error hides the layout.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * Meta native ad events: the loaded ad is registered on nativeAdLayout, which shows; an error hides it.
 */
public final class NativeAdListener2 implements com.facebook.ads.NativeAdListener {
    public final ValleVoActivity activity;

    public NativeAdListener2(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // Every error, including no fill, hides the layout, so no empty frame stays on screen.
        activity.binding.nativeAdLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Only the ad the activity currently holds is registered; a callback from any other ad
        // object is ignored.
        if (ad == activity.nativeAd) {
            activity.nativeAd.registerViewForInteraction(activity.binding.nativeAdLayout, null, null, new java.util.ArrayList<>());
            activity.binding.nativeAdLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
