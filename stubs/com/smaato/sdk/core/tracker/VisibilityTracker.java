// Stand-in for the Smaato SDK's VisibilityTracker (the SDK is served by no registry). It watches nothing,
// so destroy() has nothing to release.
package com.smaato.sdk.core.tracker;

public class VisibilityTracker {

    public void destroy() {
    }
}
