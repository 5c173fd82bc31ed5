// Compile shell: area J fills it.
package vallevo;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener,
        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    public final com.thaidramapro.ui.vallevo.ValleVoActivity activity;

    public OverlayDismissListener(com.thaidramapro.ui.vallevo.ValleVoActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onOverlayDismissed() {
    }

    // The series screen's AdMob native ad (ValleVoObserver).
    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        activity.admobNativeAd = app.moviedetails.observers.OverlayDismissListener.show(activity, activity.admobNativeAd, nativeAd, activity.binding.nativeAdContainer);
    }
}
