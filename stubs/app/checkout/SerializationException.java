// Stand-in for the checkout SDK's serialization error (the SDK is served by no registry).
package app.checkout;

public class SerializationException extends Exception {
    public SerializationException(Throwable cause) {
        super(cause);
    }
}
