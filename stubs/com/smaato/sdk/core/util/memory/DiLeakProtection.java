// Stand-in for the Smaato SDK's DiLeakProtection (the SDK is served by no registry). a(registry) is the
// SDK's module registration; here it only records the call in CALLS.
package com.smaato.sdk.core.util.memory;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiLeakProtection {

    /** Each call of a(..), oldest first, as {"DiLeakProtection.a", registry}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(DiRegistry registry) {
        CALLS.add(new Object[]{"DiLeakProtection.a", registry});
    }
}
