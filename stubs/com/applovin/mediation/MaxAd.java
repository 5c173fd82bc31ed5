// Stand-in for AppLovin MAX's MaxAd (applovin-sdk, not served by a registry): the ad a listener is told
// about.
package com.applovin.mediation;

/**
 * Empty here, while the SDK's MaxAd has getters such as getAdUnitId.
 */
public interface MaxAd {
}
