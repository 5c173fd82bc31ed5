// Stand-in for the Smaato SDK's interstitial AdEvent (the SDK is served by no registry). No member is
// called.
package com.smaato.sdk.interstitial;

public class AdEvent {
}
