// Stand-in for Google Mobile Ads' RewardItem (play-services-ads, not served by a registry): the reward a
// rewarded ad grants; no caller reads it.
package com.google.android.gms.ads.rewarded;

/**
 * Has no getType or getAmount, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
