// Stand-in for Facebook Audience Network's NativeAdListener (audience-network-sdk, not served by a
// registry).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
