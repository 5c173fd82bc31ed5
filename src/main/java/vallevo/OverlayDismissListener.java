// Compile shell: area J fills it.
package vallevo;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener {

    public OverlayDismissListener(com.thaidramapro.ui.vallevo.ValleVoActivity activity, int kind) {
    }

    @Override
    public void onOverlayDismissed() {
    }
}
