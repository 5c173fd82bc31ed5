// Stand-in for the Appnext SDK's BannerSize (not served by a registry): the banner size.
package com.appnext.banners;

public class BannerSize {
    public static final BannerSize BANNER = new BannerSize();

    private BannerSize() {
    }
}
