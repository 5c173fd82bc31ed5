// Stand-in for the checkout SDK's request parameters (the SDK is served by no registry); inferred from its call sites.
package app.checkout;

public class RequestParams {
}
