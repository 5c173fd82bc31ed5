// Stand-in for the Smaato SDK's BannerAdPresenter (the SDK is served by no registry).
package com.smaato.sdk.core.ad;

public interface BannerAdPresenter extends AdPresenter {

    interface Listener {
        void onAdClosed();
    }
}
