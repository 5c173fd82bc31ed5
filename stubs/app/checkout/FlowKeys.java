// Stand-in for the checkout SDK's flow result keys (the SDK is served by no registry).
package app.checkout;

public class FlowKeys {
    public static final String RESULT_CODE = "resultCode";
    public static final String RESULT_DATA = "resultData";
}
