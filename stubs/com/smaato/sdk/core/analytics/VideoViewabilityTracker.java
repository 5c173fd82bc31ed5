// Stand-in for the Smaato SDK's VideoViewabilityTracker (the SDK is served by no registry). The stand-in
// reports to no measurement service, so the track* calls have no work to do.
package com.smaato.sdk.core.analytics;

public class VideoViewabilityTracker {

    public void trackBufferFinish() {
    }

    public void trackPaused() {
    }

    public void trackCompleted() {
    }

    public void trackPlayerStateChange() {
    }
}
