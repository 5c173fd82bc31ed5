// Stand-in for com.criteo.publisher.m0_2 as the app's code calls it (the Criteo publisher SDK is not
// served by a registry). It is not Criteo's API: R8 put one of the app's no-op lambdas under this name
// in Criteo's package. It holds only that lambda: an AppLovin MaxAdRevenueListener that does nothing.
package com.criteo.publisher;

import com.applovin.mediation.MaxAdRevenueListener;

public final class m0_2 {
    public static final MaxAdRevenueListener u = ad -> {
    };

    private m0_2() {
    }
}
