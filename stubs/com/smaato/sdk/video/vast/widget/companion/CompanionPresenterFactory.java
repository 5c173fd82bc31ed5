// Stand-in for the Smaato SDK's CompanionPresenterFactory (the SDK is served by no registry): makes the
// presenter of a scenario's companion ad; create answers a new presenter with nothing to load.
package com.smaato.sdk.video.vast.widget.companion;

import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public class CompanionPresenterFactory {

    public VastElementPresenter create(Logger logger, VastScenario scenario, SomaApiContext apiContext) {
        return new VastElementPresenter() {
            @Override
            public void onContentLoaded() {
            }

            @Override
            public void onConfigurationChanged() {
            }
        };
    }
}
