// Stand-in for the Smaato SDK's VastBeaconTracker (the SDK is served by no registry). a(..) is the body of
// its beacon lambda; the stand-in sends nothing and only records the call in CALLS.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VastBeaconTracker {

    /** Each call of a(..), oldest first, as {"VastBeaconTracker.a", tracker, event, state}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(VastBeaconTracker tracker, VastBeaconEvent event, PlayerState state) {
        CALLS.add(new Object[]{"VastBeaconTracker.a", tracker, event, state});
    }
}
