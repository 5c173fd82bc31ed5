/*
 * Load callback whose success and error methods are both empty, so neither a loaded ad nor a
 * failed load changes anything on the series screen.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The series screen's Vungle interstitial load callback: nothing to do on either answer. */
public final class VungleLoadListener implements LoadAdCallback {
    public final ValleVoActivity activity;

    public VungleLoadListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
