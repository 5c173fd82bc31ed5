// Stand-in for the checkout SDK's request options (the SDK is served by no registry).
package app.checkout;

public class ApiOptions {
}
