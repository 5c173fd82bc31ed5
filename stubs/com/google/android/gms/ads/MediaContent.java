// Stand-in for Google Mobile Ads' MediaContent (play-services-ads, not served by a registry): the
// media of a native ad, passed from NativeAd to MediaView.
package com.google.android.gms.ads;

public interface MediaContent {
}
