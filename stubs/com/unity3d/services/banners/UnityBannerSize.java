// Stand-in for Unity Ads' UnityBannerSize (unity-ads, not served by a registry): a banner size in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width;
    private final int height;

    /**
     * No getters here, unlike the SDK's getWidth and getHeight.
     */
    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
