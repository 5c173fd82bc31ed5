// Stand-in for the checkout SDK's request parameters (the SDK is served by no registry).
package app.checkout;

public class RequestParams {
}
