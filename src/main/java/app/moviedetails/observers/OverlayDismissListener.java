// Compile shell: area I fills it.
package app.moviedetails.observers;

import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Kind 2: Google native ad loaded (area I); kind 1: cast overlay dismissed (area J); no reaction yet.
 */
public final class OverlayDismissListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final MovieDetailsActivity activity;
    public final int kind;

    public OverlayDismissListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
    }
}
