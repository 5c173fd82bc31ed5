// Stand-in for the Smaato SDK's DiConfiguration (the SDK is served by no registry). a(registry) is the SDK's module
// registration; here it only records the call in CALLS.
package com.smaato.sdk.core.config;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiConfiguration {

    /** Each call of a(..), oldest first, as {"DiConfiguration.a", registry}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(DiRegistry registry) {
        CALLS.add(new Object[]{"DiConfiguration.a", registry});
    }
}
