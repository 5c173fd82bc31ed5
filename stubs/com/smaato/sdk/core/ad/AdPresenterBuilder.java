// Stand-in for the Smaato SDK's AdPresenterBuilder (the SDK is served by no registry).
package com.smaato.sdk.core.ad;

public interface AdPresenterBuilder {

    interface Listener {
        void onAdPresenterBuildError(AdPresenterBuilder builder, AdPresenterBuilderException error);
    }

    enum Error {
        GENERIC
    }
}
