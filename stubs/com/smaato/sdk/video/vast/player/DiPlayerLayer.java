// Stand-in for the Smaato SDK's DiPlayerLayer (the SDK is served by no registry). h and i are the SDK's
// module registrations; here each only records its call in CALLS.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiPlayerLayer {

    /** Each call of a static helper below, oldest first, as {"DiPlayerLayer.name", registry}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void h(DiRegistry registry) {
        CALLS.add(new Object[]{"DiPlayerLayer.h", registry});
    }

    public static void i(DiRegistry registry) {
        CALLS.add(new Object[]{"DiPlayerLayer.i", registry});
    }
}
