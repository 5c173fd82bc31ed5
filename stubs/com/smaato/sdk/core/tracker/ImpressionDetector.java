// Stand-in for the Smaato SDK's ImpressionDetector (the SDK is served by no registry); callers only use
// its Callback.
package com.smaato.sdk.core.tracker;

public class ImpressionDetector {

    public interface Callback {
        void onImpressionStateDetected();
    }
}
