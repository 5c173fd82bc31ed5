// Stand-in for the checkout SDK's launch constants (the SDK is served by no registry).
package app.checkout;

public class LaunchConstants {
    public static final String SUCCESS_SUFFIX = "/success";
    public static final String FAILURE_SUFFIX = "/failure";
    public static final String LAUNCH_KEY = "launch";
}
