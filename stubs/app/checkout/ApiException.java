// Stand-in for the checkout SDK's api error (the SDK is served by no registry).
package app.checkout;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
