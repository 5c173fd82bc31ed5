// Stand-in for the Smaato SDK's VastEventTracker (the SDK is served by no registry). b(..) is the body of
// its event lambda; the stand-in sends nothing and only records the call in CALLS.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class VastEventTracker {

    /** Each call of b(..), oldest first, as {"VastEventTracker.b", tracker, events, state}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void b(VastEventTracker tracker, Set events, PlayerState state) {
        CALLS.add(new Object[]{"VastEventTracker.b", tracker, events, state});
    }
}
