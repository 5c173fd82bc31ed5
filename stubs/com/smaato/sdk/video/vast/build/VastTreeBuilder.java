// Stand-in for the Smaato SDK's VastTreeBuilder (the SDK is served by no registry). a(..) is the body of
// the SDK's tree-result lambda; here it only records the call in CALLS.
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class VastTreeBuilder {

    /** Each call of a(..), oldest first, as {"VastTreeBuilder.a", set, consumer, result}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(Set set, NonNullConsumer consumer, VastResult result) {
        CALLS.add(new Object[]{"VastTreeBuilder.a", set, consumer, result});
    }
}
