// Compile shell: area J fills it.
package app.moviedetails.observers;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class OverlayDismissListener2 implements IntroductoryOverlay.OnOverlayDismissedListener {

    public OverlayDismissListener2(com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity activity, int kind) {
    }

    @Override
    public void onOverlayDismissed() {
    }
}
