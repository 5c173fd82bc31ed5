// Stand-in for the checkout SDK's HTTP status error (the SDK is served by no registry).
package app.checkout;

public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
