// Compile shell: stand-in for the Smaato SDK's InterstitialRequestError; area L fills it.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
}
