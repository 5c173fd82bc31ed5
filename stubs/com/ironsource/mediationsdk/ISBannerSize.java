// Stand-in for the ironSource mediation SDK's ISBannerSize (mediationsdk, not served by a registry): the
// banner size.
package com.ironsource.mediationsdk;

/**
 * Holds no width or height, unlike the SDK's ISBannerSize.BANNER, which is 320 by 50.
 */
public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
