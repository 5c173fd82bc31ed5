// Stand-in for Facebook Audience Network's AdSize (audience-network-sdk, not served by a registry): the
// 50 dp banner height.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
