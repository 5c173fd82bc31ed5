/*
 * Reports true only when the current settings' StartApp interstitial flag is exactly 1.
 */
package app.listeners;

import ads.AdsPreloader;

public class AdsHelper {

    public static boolean isAdNetworkEnabled(AdsPreloader settingsManager, String network) {
        return settingsManager.getSettings().getStartAppInterstitialEnabled() == 1;
    }
}
