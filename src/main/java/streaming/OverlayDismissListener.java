// Compile shell: area J fills it.
package streaming;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener {

    public OverlayDismissListener(com.thaidramapro.ui.streaming.StreamingetailsActivity activity, int kind) {
    }

    @Override
    public void onOverlayDismissed() {
    }
}
