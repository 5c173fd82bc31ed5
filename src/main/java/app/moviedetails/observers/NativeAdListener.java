/*
 * Shows a Meta native ad on the movie details screen. When the ad the activity holds finishes
 * loading, it is registered on nativeAdLayout and the layout is revealed. An error hides the
 * layout with GONE. Media download, click and impression callbacks do nothing.
 */
package app.moviedetails.observers;

import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Meta native ad events: the loaded ad is registered on nativeAdLayout, which shows; an error hides it.
 */
public final class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public final MovieDetailsActivity activity;

    public NativeAdListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        activity.binding.nativeAdLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Ignores a load for any ad other than the one the activity currently holds, so a replaced
        // ad cannot show.
        if (ad == activity.facebookNativeAd) {
            // Registered with no media view, no icon view and an empty list of clickable views.
            activity.facebookNativeAd.registerViewForInteraction(activity.binding.nativeAdLayout, null, null, new java.util.ArrayList<>());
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
