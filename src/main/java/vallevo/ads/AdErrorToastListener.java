/*
 * Receives playback callbacks for the Vungle banner built in ValleVoObserver and acts only on
 * errors, where it shows the exception message in a short toast; every other callback has an empty
 * body.
 */
package vallevo.ads;

import android.widget.Toast;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class AdErrorToastListener implements PlayAdCallback {

    /**
     * Context the error toast is shown in. It is held for as long as the SDK keeps this listener.
     */
    public final ValleVoActivity activity;

    public AdErrorToastListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdStart(String placementId) {

    }

    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

    }

    @Override
    public void onAdEnd(String placementId) {

    }

    @Override
    public void onAdClick(String placementId) {

    }

    @Override
    public void onAdRewarded(String placementId) {

    }

    @Override
    public void onAdLeftApplication(String placementId) {

    }

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onError(String placementId, VungleException throwable) {
        // Appending to an empty StringBuilder turns a null message into the text "null", so the
        // toast is still built.
        Toast.makeText(activity, (new StringBuilder()).append("").append(throwable.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdViewed(String placementId) {

    }
}
