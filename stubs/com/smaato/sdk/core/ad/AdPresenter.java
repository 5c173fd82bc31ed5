// Stand-in for the Smaato SDK's AdPresenter (the SDK is served by no registry).
package com.smaato.sdk.core.ad;

public interface AdPresenter {
    void release();
}
