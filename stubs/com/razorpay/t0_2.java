// Stand-in for the Razorpay checkout SDK's OTP reader, under the name the code calls
// (com.razorpay.t0_2; the SDK is not served by a registry): the two flags app.checkout.DispatchTask sets
// when an OTP SMS arrives (f: a Razorpay OTP, o: a bank OTP).
package com.razorpay;

public class t0_2 {
    public boolean f;
    public boolean o;
}
