// Stand-in for the checkout SDK's session (its upload endpoint) (the SDK is served by no registry).
package app.checkout;

public class Session {
    public String endpoint;

    public Session(String endpoint) {
        this.endpoint = endpoint;
    }
}
