// Stand-in for com.criteo.publisher.j0_2 as the app's code calls it (the Criteo publisher SDK is not
// served by a registry). It is not Criteo's API: it keeps, in Criteo's package, two of the app's
// lambdas: an Appnext OnVideoEnded that does nothing, and the error step of a Smaato flow that passes the
// error on as a failed flow.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.flow.Function1;

public final class j0_2 {
    public static final OnVideoEnded r = () -> {
    };

    public static final Function1 m = error -> Flow.a((Throwable) error);

    private j0_2() {
    }
}
