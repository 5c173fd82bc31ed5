// Stand-in for the checkout SDK's cipher error (the SDK is served by no registry).
package app.checkout;

public class CipherException extends Exception {
    public CipherException(String message) {
        super(message);
    }
}
