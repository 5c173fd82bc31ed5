// Compile shell: area J fills it.
package moviedetails;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener {

    public OverlayDismissListener(com.thaidramapro.ui.moviedetails.MovieDetailsActivity activity, int kind) {
    }

    @Override
    public void onOverlayDismissed() {
    }
}
