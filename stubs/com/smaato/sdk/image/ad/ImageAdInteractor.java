// Stand-in for the Smaato SDK's ImageAdInteractor (the SDK is served by no registry); callers only use
// its Callback.
package com.smaato.sdk.image.ad;

public class ImageAdInteractor {

    public interface Callback {
        void onImpressionTriggered();
    }
}
