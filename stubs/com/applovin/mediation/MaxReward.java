// Stand-in for AppLovin MAX's MaxReward (applovin-sdk, not served by a registry): the reward a rewarded
// ad grants.
package com.applovin.mediation;

/**
 * Empty here, unlike the SDK's MaxReward, which gives getLabel and getAmount.
 */
public interface MaxReward {
}
