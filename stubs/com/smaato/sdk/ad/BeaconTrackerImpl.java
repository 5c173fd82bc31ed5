// Stand-in for the Smaato SDK's BeaconTrackerImpl (the SDK is served by no registry). a(tracker, request)
// is the body of the SDK's beacon lambda; the stand-in sends nothing and only records the call in CALLS.
package com.smaato.sdk.ad;

import com.smaato.sdk.net.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeaconTrackerImpl {

    /** Each call of a(..), oldest first, as {"BeaconTrackerImpl.a", tracker, request}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(BeaconTrackerImpl tracker, Request request) {
        CALLS.add(new Object[]{"BeaconTrackerImpl.a", tracker, request});
    }
}
