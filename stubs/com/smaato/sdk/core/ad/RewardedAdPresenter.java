// Stand-in for the Smaato SDK's RewardedAdPresenter (the SDK is served by no registry).
package com.smaato.sdk.core.ad;

public interface RewardedAdPresenter extends AdPresenter {
}
