/*
 * Implements every Vungle play callback with an empty body, including both onAdEnd overloads the
 * interface declares. Starting, viewing, clicking, ending or failing an ad triggers nothing here.
 */
package utils;

/**
 * Vungle interstitial play events; none changes the screen.
 */
public final class VunglePlayCallback implements com.vungle.warren.PlayAdCallback {

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    /**
     * A reward event is ignored as well, so no reward is granted through this callback.
     */
    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, com.vungle.warren.error.VungleException exception) {
    }
}
