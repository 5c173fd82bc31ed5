// Stand-in for the Smaato SDK's MraidJsMethods (the SDK is served by no registry). f(consumer) is the
// body of the SDK's method-registration lambda; here it only records the call in CALLS.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MraidJsMethods {

    /** Each call of f(..), oldest first, as {"MraidJsMethods.f", consumer}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void f(BiConsumer consumer) {
        CALLS.add(new Object[]{"MraidJsMethods.f", consumer});
    }
}
