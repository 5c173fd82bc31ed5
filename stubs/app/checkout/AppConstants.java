// Stand-in for the checkout SDK's app constants (the SDK is served by no registry).
package app.checkout;

public class AppConstants {
    public static final String SEPARATOR = "/";
    public static final String ENVIRONMENT = "prod";
}
