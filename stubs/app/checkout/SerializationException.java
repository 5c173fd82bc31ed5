// Stand-in for the checkout SDK's serialization error (the SDK is served by no registry); inferred from its call sites.
package app.checkout;

public class SerializationException extends Exception {
    public SerializationException(Throwable cause) {
        super(cause);
    }
}
