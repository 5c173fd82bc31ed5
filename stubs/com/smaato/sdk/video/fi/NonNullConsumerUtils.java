// Stand-in for the Smaato SDK's NonNullConsumerUtils (the SDK is served by no registry). a(first, second,
// value) is the body of the SDK's consumer-chaining lambda: it records the call in CALLS, then hands the
// value to first and then to second.
package com.smaato.sdk.video.fi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullConsumerUtils {

    /** Each call of a(..), oldest first, as {"NonNullConsumerUtils.a", first, second, value}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void a(NonNullConsumer first, NonNullConsumer second, Object value) {
        CALLS.add(new Object[]{"NonNullConsumerUtils.a", first, second, value});
        first.accept(value);
        second.accept(value);
    }
}
