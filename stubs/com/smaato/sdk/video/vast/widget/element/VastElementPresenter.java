// Stand-in for the Smaato SDK's VastElementPresenter (the SDK is served by no registry): the presenter of
// a VAST companion or icon.
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {

    void onContentLoaded();

    void onConfigurationChanged();

    interface Listener {
        void onRenderProcessGone();
    }
}
