// Stand-in for the checkout SDK's crypto error (the SDK is served by no registry).
package app.checkout;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
