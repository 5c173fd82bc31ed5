// Stand-in for Vungle 6's BannerAdConfig under the name the code calls (com.vungle.warren.i_2): b(size)
// sets the banner size, a() reads it.
package com.vungle.warren;

public class i_2 extends BannerAdConfig {

    public void b(AdConfig.AdSize adSize) {
        setAdSize(adSize);
    }

    public AdConfig.AdSize a() {
        return getAdSize();
    }
}
