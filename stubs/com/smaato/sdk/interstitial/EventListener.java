// Stand-in for the Smaato SDK's interstitial EventListener (the SDK is served by no registry). No member
// is called; it is only handed to InterstitialEventsCache.
package com.smaato.sdk.interstitial;

public interface EventListener {
}
