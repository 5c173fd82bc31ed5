// Stand-in for Vungle 6's BannerAdConfig under the obfuscated name the code calls (com.vungle.warren.i_2,
// kept as ALIASES.md says): b(size) sets the banner size, a() reads it.
package com.vungle.warren;

public class i_2 extends BannerAdConfig {

    public void b(AdConfig.AdSize adSize) {
        setAdSize(adSize);
    }

    public AdConfig.AdSize a() {
        return getAdSize();
    }
}
