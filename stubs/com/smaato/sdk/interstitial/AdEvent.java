// Compile shell: stand-in for the Smaato SDK's AdEvent; area L fills it.
package com.smaato.sdk.interstitial;

public class AdEvent {
}
