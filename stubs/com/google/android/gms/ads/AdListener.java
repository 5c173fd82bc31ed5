// Stand-in for Google Mobile Ads' AdListener (play-services-ads, not served by a registry): the load
// events of banners and native ads. Both do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
