// Stand-in for the checkout SDK's serializer keys (the SDK is served by no registry); inferred from its call sites.
package app.checkout;

public class SerializerKeys {
    public static final String VERSION = "version";
}
