// Stand-in for AppLovin MAX's MaxAdRevenueListener (applovin-sdk, not served by a registry).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
