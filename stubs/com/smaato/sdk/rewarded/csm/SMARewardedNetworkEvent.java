// Stand-in for the Smaato SDK's SMARewardedNetworkEvent (the SDK is served by no registry). It holds
// nothing, so onDestroy() has nothing to release.
package com.smaato.sdk.rewarded.csm;

public class SMARewardedNetworkEvent {

    public void onDestroy() {
    }
}
