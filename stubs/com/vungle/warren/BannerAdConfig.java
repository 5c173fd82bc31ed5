// Stand-in for Vungle 6's BannerAdConfig (vungle-android-sdk, not served by a registry): holds the
// banner size.
package com.vungle.warren;

public class BannerAdConfig {
    private AdConfig.AdSize adSize;

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }
}
