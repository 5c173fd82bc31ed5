// Stand-in for the checkout SDK's serializer keys (the SDK is served by no registry).
package app.checkout;

public class SerializerKeys {
    public static final String VERSION = "version";
}
