// Stand-in for the Smaato SDK's InterstitialAdPresenter (the SDK is served by no registry).
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter extends AdPresenter {

    void onCloseClicked();

    interface Listener {
        void onShowCloseButton();
    }
}
