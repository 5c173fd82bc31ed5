// Stand-in for the Smaato SDK's DiAdRepository (the SDK is served by no registry). b(registry) is the SDK's module
// registration; here it only records the call in CALLS.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.di.DiRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiAdRepository {

    /** Each call of b(..), oldest first, as {"DiAdRepository.b", registry}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void b(DiRegistry registry) {
        CALLS.add(new Object[]{"DiAdRepository.b", registry});
    }
}
