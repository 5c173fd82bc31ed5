// Compile shell: stand-in for the Smaato SDK's InterstitialCsmAdPresenter; area L fills it.
package com.smaato.sdk.interstitial.csm;

public interface InterstitialCsmAdPresenter {
}
