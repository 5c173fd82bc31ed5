// Compile shell: area J fills it.
package base;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener {

    public OverlayDismissListener(com.thaidramapro.ui.base.BaseActivity activity, int kind) {
    }

    @Override
    public void onOverlayDismissed() {
    }
}
