// Stand-in for the checkout SDK's HTTP status error (the SDK is served by no registry); inferred from its call sites.
package app.checkout;

public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
