// Stand-in for the Smaato SDK's NetworkTask (the SDK is served by no registry). b(supplier, task,
// consumer) is the body of the task's run lambda: it records the call in CALLS, then hands the
// supplier's value to the consumer.
package com.smaato.sdk.core.network.execution;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.util.fi.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkTask {

    /** Each call of b(..), oldest first, as {"NetworkTask.b", supplier, task, consumer}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void b(Supplier supplier, NetworkTask task, Consumer consumer) {
        CALLS.add(new Object[]{"NetworkTask.b", supplier, task, consumer});
        if (supplier != null && consumer != null) {
            consumer.accept(supplier.get());
        }
    }
}
