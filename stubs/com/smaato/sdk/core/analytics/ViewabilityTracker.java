// Stand-in for the Smaato SDK's ViewabilityTracker (the SDK is served by no registry). The stand-in
// measures nothing, so startTracking() has no work to do.
package com.smaato.sdk.core.analytics;

public class ViewabilityTracker {

    public void startTracking() {
    }
}
