// Stand-in for the checkout SDK's request dispatcher: drains are counted and outcomes appended as {kind, job, target[, exception]} (the SDK is served by no registry); inferred from its call sites.
package app.checkout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Dispatcher {
    public final AtomicInteger pending = new AtomicInteger();
    public final List<Object[]> outcomes = new ArrayList<>();
    public int drains;

    public static class Job {
    }

    public static void drain(Dispatcher dispatcher) {
        dispatcher.drains++;
    }

    public boolean isRetryable(int code) {
        return code >= 200 && code <= 299;
    }

    public void fail(Job job, Target target, Exception exception) {
        outcomes.add(new Object[] {"fail", job, target, exception});
    }

    public void flush(Job job, Target target) {
        outcomes.add(new Object[] {"flush", job, target});
    }
}
