// Compile shell: stand-in for the Smaato SDK's EventListener; area L fills it.
package com.smaato.sdk.interstitial;

public interface EventListener {
}
