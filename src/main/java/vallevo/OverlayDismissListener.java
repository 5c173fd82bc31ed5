// Compile shell: area J fills it.
package vallevo;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener,
        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {

    public OverlayDismissListener(com.thaidramapro.ui.vallevo.ValleVoActivity activity, int kind) {
    }

    @Override
    public void onOverlayDismissed() {
    }

    // The series screen's AdMob native ad (ValleVoObserver); showing it comes with area I.
    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
    }
}
