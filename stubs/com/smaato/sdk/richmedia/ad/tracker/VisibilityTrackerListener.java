// Stand-in for the Smaato SDK's VisibilityTrackerListener (the SDK is served by no registry).
package com.smaato.sdk.richmedia.ad.tracker;

public interface VisibilityTrackerListener {
    void onVisibilityHappen();
}
