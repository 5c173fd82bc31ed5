// Stand-in for classes of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.impl.up and its
// nested a and c; the SDK is served by no registry), kept under the names the callers use.
// a_2.c(owner, arg, extra) is the body of one of the SDK's forwarding lambdas; here it only records the
// call in a_2.CALLS.
package com.yandex.mobile.ads.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class up_2 {

    public static class a_2 {

        /** Each call of c(..), oldest first, as {"up_2.a_2.c", owner, arg, extra}. */
        public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

        public static void c(a_2 owner, up_2 arg, c_2 extra) {
            CALLS.add(new Object[]{"up_2.a_2.c", owner, arg, extra});
        }
    }

    public static class c_2 {
    }
}
