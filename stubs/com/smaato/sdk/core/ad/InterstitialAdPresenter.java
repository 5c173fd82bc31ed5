// Compile shell: stand-in for the Smaato SDK's InterstitialAdPresenter; area L fills it.
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter {
}
