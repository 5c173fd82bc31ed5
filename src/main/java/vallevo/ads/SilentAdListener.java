/*
 * Vungle playback callback passed in when the interstitial is played in ValleVoObserver. Every
 * event, errors included, has an empty body. The activity given to the constructor is not stored.
 */
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class SilentAdListener implements PlayAdCallback {


    public SilentAdListener(ValleVoActivity activity) {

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

    /**
     * Unlike AdErrorToastListener, a failed play shows nothing to the user.
     */
    @Override
    public void onError(String placementId, VungleException error) {

    }

    @Override
    public void onAdViewed(String placementId) {

    }
}
