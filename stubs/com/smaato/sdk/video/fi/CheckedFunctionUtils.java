// Stand-in for the Smaato SDK's CheckedFunctionUtils (the SDK is served by no registry). a(first, second,
// value) is the body of the SDK's function-composition lambda: it records the call in CALLS and answers
// second.apply(first.apply(value)).
package com.smaato.sdk.video.fi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckedFunctionUtils {

    /** Each call of a(..), oldest first, as {"CheckedFunctionUtils.a", first, second, value}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static Object a(CheckedFunction first, CheckedFunction second, Object value) {
        CALLS.add(new Object[]{"CheckedFunctionUtils.a", first, second, value});
        return second.apply(first.apply(value));
    }
}
