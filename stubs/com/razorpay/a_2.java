// Stand-in for the Razorpay checkout SDK's analytics event names, under the name the code
// calls (com.razorpay.a_2; the SDK is not served by a registry).
package com.razorpay;

public enum a_2 {
    OTP_RECEIVED
}
