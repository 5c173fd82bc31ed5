// Stand-in for com.criteo.publisher.k0_2 as the app's code calls it (the Criteo publisher SDK is not
// served by a registry). It is not Criteo's API: it keeps, in Criteo's package, one of the app's
// lambdas: an AppLovin MaxAdRevenueListener that does nothing.
package com.criteo.publisher;

import com.applovin.mediation.MaxAdRevenueListener;

public final class k0_2 {
    public static final MaxAdRevenueListener r = ad -> {
    };

    private k0_2() {
    }
}
