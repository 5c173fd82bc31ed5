// Stand-in for the checkout SDK's session (its upload endpoint) (the SDK is served by no registry); inferred from its call sites.
package app.checkout;

public class Session {
    public String endpoint;

    public Session(String endpoint) {
        this.endpoint = endpoint;
    }
}
