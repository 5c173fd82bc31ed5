// Stand-in for the checkout SDK's dispatch target (the SDK is served by no registry); inferred from its call sites.
package app.checkout;

public class Target {
}
