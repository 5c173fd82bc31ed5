// Stand-in for the Smaato SDK's DiBrowserLayer (the SDK is served by no registry). d(registry) is the SDK's module
// registration; here it only records the call in CALLS.
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiBrowserLayer {

    /** Each call of d(..), oldest first, as {"DiBrowserLayer.d", registry}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void d(DiRegistry registry) {
        CALLS.add(new Object[]{"DiBrowserLayer.d", registry});
    }
}
