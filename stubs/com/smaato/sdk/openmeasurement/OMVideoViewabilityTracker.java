// Stand-in for the Smaato SDK's OMVideoViewabilityTracker (the SDK is served by no registry). It reports
// to no measurement service, so the track* calls have no work to do; a(events) is the body of the SDK's
// attach lambda and only records its call in CALLS.
package com.smaato.sdk.openmeasurement;

import com.iab.omid.library.smaato.adsession.video.VideoEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OMVideoViewabilityTracker {

    /** Each call of a(..), oldest first, as {"OMVideoViewabilityTracker.a", events}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public void trackFirstQuartile() {
    }

    public void trackThirdQuartile() {
    }

    public void trackBufferFinish() {
    }

    public void trackVideoClicked() {
    }

    public static void a(VideoEvents events) {
        CALLS.add(new Object[]{"OMVideoViewabilityTracker.a", events});
    }
}
