// Stand-in for the Razorpay checkout SDK's analytics reporter, under the name the code calls
// (com.razorpay.d_2; the SDK is not served by a registry). Nothing is sent: each call's arguments are
// appended to CALLS as {"f", exception, level, message} / {"k", event, properties}.
package com.razorpay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2 {
    public static final List<Object[]> CALLS = new ArrayList<>();

    public static void f(Exception exception, String level, String message) {
        CALLS.add(new Object[] {"f", exception, level, message});
    }

    public static void k(a_2 event, Map<String, Object> properties) {
        CALLS.add(new Object[] {"k", event, properties});
    }
}
