// Stand-in for the checkout SDK's upload callback holding the API client (the SDK is served by no registry).
package app.checkout;

public class ClientCallback implements EncryptedPayloadTask.Callback {
    public ApiClient client;

    public ClientCallback(ApiClient client) {
        this.client = client;
    }
}
