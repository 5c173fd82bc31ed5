// Stand-in for the Smaato SDK's NetworkActions (the SDK is served by no registry). f(..) is the body of
// the SDK's redirect-step lambda; here it records the call in CALLS and answers a new TaskStepResult.
package com.smaato.sdk.core.network.execution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class NetworkActions {

    /** Each call of f(..), oldest first, as {"NetworkActions.f", reference, connection, url, attempt}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static TaskStepResult f(AtomicReference reference, RedirectConnection connection, String url, int attempt) {
        CALLS.add(new Object[]{"NetworkActions.f", reference, connection, url, attempt});
        return new TaskStepResult();
    }
}
