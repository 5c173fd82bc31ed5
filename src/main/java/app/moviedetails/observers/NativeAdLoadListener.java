// Compile shell: area I fills it.
package app.moviedetails.observers;

import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Google native ad load events; no reaction yet.
 */
public final class NativeAdLoadListener extends com.google.android.gms.ads.AdListener {
    public final MovieDetailsActivity activity;

    public NativeAdLoadListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }
}
