// Stand-in for the Smaato SDK's InterstitialCsmAdPresenter (the SDK is served by no registry). No member
// is called.
package com.smaato.sdk.interstitial.csm;

public interface InterstitialCsmAdPresenter {
}
