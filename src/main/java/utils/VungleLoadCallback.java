/*
 * Implements both Vungle load callbacks with empty bodies, so a load success or error is ignored.
 */
package utils;

/**
 * Vungle interstitial load events; none changes the screen.
 */
public final class VungleLoadCallback implements com.vungle.warren.LoadAdCallback {

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, com.vungle.warren.error.VungleException exception) {
    }
}
