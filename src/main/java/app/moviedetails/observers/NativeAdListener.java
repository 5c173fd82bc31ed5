// Compile shell: area I fills it.
package app.moviedetails.observers;

import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Meta native ad events; no reaction yet.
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
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
