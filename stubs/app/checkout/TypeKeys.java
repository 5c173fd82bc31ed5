// Stand-in for the checkout SDK's event JSON keys (the SDK is served by no registry).
package app.checkout;

public class TypeKeys {
    public static final String TYPE = "type";
    public static final String DATA = "data";
}
