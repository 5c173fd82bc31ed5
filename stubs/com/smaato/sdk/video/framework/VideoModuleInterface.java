// Stand-in for the Smaato SDK's VideoModuleInterface (the SDK is served by no registry). D(registry) is the SDK's module
// registration; here it only records the call in CALLS.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoModuleInterface {

    /** Each call of D(..), oldest first, as {"VideoModuleInterface.D", registry}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void D(DiRegistry registry) {
        CALLS.add(new Object[]{"VideoModuleInterface.D", registry});
    }
}
