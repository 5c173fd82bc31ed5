// Stand-in for the Razorpay checkout SDK's analytics properties, under the name the code
// calls (com.razorpay.w_2; the SDK is not served by a registry): the shared property map r.
package com.razorpay;

import java.util.HashMap;
import java.util.Map;

public class w_2 {
    public static final Map<String, Object> r = new HashMap<>();
}
