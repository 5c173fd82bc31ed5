// Stand-in for the Smaato SDK's RewardedAdModuleInterface (the SDK is served by no registry). b(registry) is the SDK's module
// registration; here it only records the call in CALLS.
package com.smaato.sdk.rewarded.framework;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RewardedAdModuleInterface {

    /** Each call of b(..), oldest first, as {"RewardedAdModuleInterface.b", registry}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void b(DiRegistry registry) {
        CALLS.add(new Object[]{"RewardedAdModuleInterface.b", registry});
    }
}
