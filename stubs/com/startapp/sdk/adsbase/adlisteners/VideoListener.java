// Stand-in for the Start.io (StartApp) SDK's VideoListener (not served by a registry): told when a
// rewarded video has played to its end.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
