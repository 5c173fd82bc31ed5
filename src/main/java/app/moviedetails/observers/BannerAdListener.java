/*
 * Ties the visibility of the movie screen's banner container to how the Meta banner turns out: a
 * load reveals the container and an error hides it. Clicks and impressions change nothing.
 */
package app.moviedetails.observers;

import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Meta banner events: the container shows on load and hides on an error.
 */
public final class BannerAdListener implements com.facebook.ads.AdListener {
    public final MovieDetailsActivity activity;

    public BannerAdListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // GONE rather than INVISIBLE, so a failed banner leaves no empty space in the layout.
        activity.binding.facebookBannerContainer.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        activity.binding.facebookBannerContainer.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
