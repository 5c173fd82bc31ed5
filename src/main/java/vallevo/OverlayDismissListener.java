/*
 * One object serves three roles on the series screen. It asks the activity to show the cast
 * introductory overlay whenever cast devices become available. It clears the activity's overlay
 * field once that overlay is dismissed. It also passes each loaded AdMob native ad to a shared
 * show routine, whose result becomes the activity's current native ad.
 */
package vallevo;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

/** The cast state listener of ValleVoActivity (shows the intro overlay) and the overlay's dismiss listener; kind is ignored. */
public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener, CastStateListener,
        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final ValleVoActivity activity;

    public OverlayDismissListener(ValleVoActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCastStateChanged(int newState) {
        // Every state other than NO_DEVICES_AVAILABLE triggers the overlay, so
        // showIntroductoryOverlay can be called on each later state change too.
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onOverlayDismissed() {
        // A null field tells the activity that no overlay is currently shown.
        activity.introductoryOverlay = null;
    }

    // The series screen's AdMob native ad (ValleVoObserver).
    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // The routine receives the previous ad as an argument, and its return value replaces the
        // field.
        activity.admobNativeAd = app.moviedetails.observers.OverlayDismissListener.show(activity, activity.admobNativeAd, nativeAd, activity.binding.nativeAdContainer);
    }
}
