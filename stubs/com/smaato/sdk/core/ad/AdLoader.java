// Stand-in for the Smaato SDK's AdLoader (the SDK is served by no registry). a(d) is the body of the
// SDK's release lambda; here it only records the call in CALLS.
package com.smaato.sdk.core.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoader {

    /** Each call of a(..), oldest first, as {"AdLoader.a", d}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(d_2 d) {
        CALLS.add(new Object[]{"AdLoader.a", d});
    }

    /** The SDK's nested class, kept under the name the callers use. */
    public static class d_2 {
    }
}
