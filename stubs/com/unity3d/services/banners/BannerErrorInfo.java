// Stand-in for Unity Ads' BannerErrorInfo (unity-ads, not served by a registry): a plain error payload;
// toString() gives its message.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    private final String errorMessage;

    /**
     * Only a message is kept here; the SDK's BannerErrorInfo also carries an error code.
     */
    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
