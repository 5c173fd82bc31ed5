// Stand-in for the checkout SDK's intent constants (the SDK is served by no registry).
package app.checkout;

public class IntentConstants {
    public static final String PACKAGE_SCHEME = "package";
}
