// Stand-in for the Smaato SDK's InterstitialRequestError (the SDK is served by no registry). No member is
// called.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
}
