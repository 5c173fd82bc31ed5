// Stand-in for Facebook Audience Network's InterstitialAdListener (audience-network-sdk, not served by
// a registry).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
