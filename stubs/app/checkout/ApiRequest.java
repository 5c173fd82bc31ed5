// Stand-in for the checkout SDK's API request: POSTs each array to the session's endpoint (the SDK is served by no registry).
package app.checkout;

import java.util.concurrent.Executor;

public class ApiRequest {
    public ApiRequest(Executor queue, ApiOptions options) {
    }

    public void send(Session session, boolean retry, byte[][] bodies) throws ApiException {
        if (session == null) {
            throw new ApiException("no session");
        }
        for (byte[] body : bodies) {
            RequestClient.sendRequest(session, retry, new HttpRequest(session.endpoint, "POST", new RequestParams(), body), null);
        }
    }
}
