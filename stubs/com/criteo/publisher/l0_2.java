// Stand-in for com.criteo.publisher.l0_2 as the app's code calls it (the Criteo publisher SDK is not
// served by a registry). It is not Criteo's API: it keeps, in Criteo's package, one of the app's
// lambdas: an Appnext OnVideoEnded that does nothing.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class l0_2 {
    public static final OnVideoEnded o = () -> {
    };

    private l0_2() {
    }
}
