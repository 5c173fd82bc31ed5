// Stand-in for the checkout SDK's API client (its single background queue) (the SDK is served by no registry).
package app.checkout;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ApiClient {
    private final Executor queue = Executors.newSingleThreadExecutor();

    public Executor getQueue() {
        return queue;
    }
}
