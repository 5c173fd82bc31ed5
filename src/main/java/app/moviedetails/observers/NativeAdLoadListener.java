/*
 * Keeps AdListener's default, empty handling for every Google native ad event, so a failed load
 * leaves the movie screen unchanged.
 */
package app.moviedetails.observers;

import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Google native ad load events; as the anime screen's, a failed load is ignored.
 */
public final class NativeAdLoadListener extends com.google.android.gms.ads.AdListener {
    public final MovieDetailsActivity activity;

    public NativeAdLoadListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }
}
