// Compile shell: area I fills it.
package app.moviedetails.observers;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Kind 2: Google native ad loaded (area I); as the cast state listener and overlay dismiss listener the kind is ignored.
 */
public final class OverlayDismissListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener,
        CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener {
    public final MovieDetailsActivity activity;
    public final int kind;

    public OverlayDismissListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCastStateChanged(int newState) {
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onOverlayDismissed() {
        activity.introductoryOverlay = null;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
    }
}
