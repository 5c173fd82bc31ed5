// Stand-in for the Razorpay checkout SDK's web-view checkout flow, under the name the code
// calls (com.razorpay.x0_2; the SDK is not served by a registry). b is its checkout view (an e1_2);
// F(message) and B(json) keep the last message they were given (lastF, lastB).
package com.razorpay;

import org.json.JSONObject;

public class x0_2 {
    public Object b;
    public String lastF;
    public JSONObject lastB;

    public void F(String message) {
        this.lastF = message;
    }

    public void B(JSONObject json) {
        this.lastB = json;
    }
}
