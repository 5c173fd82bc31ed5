// Stand-in for the checkout SDK's dispatch target (the SDK is served by no registry).
package app.checkout;

public class Target {
}
