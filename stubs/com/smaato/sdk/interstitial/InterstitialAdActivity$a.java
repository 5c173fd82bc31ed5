// Stand-in for a nested class of the Smaato SDK's InterstitialAdActivity (the SDK is served
// by no registry), kept as a top-level class under the exact name the callers import. Its one field is
// read and ignored.
package com.smaato.sdk.interstitial;

public class InterstitialAdActivity$a {

    public static int b;
}
