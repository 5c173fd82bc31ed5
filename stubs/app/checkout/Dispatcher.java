// Stand-in for the checkout SDK's request dispatcher: counts its pending requests; a drain, a failure and a flush do nothing here (the SDK is served by no registry).
package app.checkout;

import java.util.concurrent.atomic.AtomicInteger;

public class Dispatcher {
    public final AtomicInteger pending = new AtomicInteger();

    public static class Job {
    }

    public static void drain(Dispatcher dispatcher) {
    }

    public boolean isRetryable(int code) {
        return code >= 200 && code <= 299;
    }

    public void fail(Job job, Target target, Exception exception) {
    }

    public void flush(Job job, Target target) {
    }
}
