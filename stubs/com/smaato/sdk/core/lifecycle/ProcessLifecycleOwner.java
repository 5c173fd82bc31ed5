// Stand-in for the Smaato SDK's ProcessLifecycleOwner (the SDK is served by no registry); callers only
// use its Listener.
package com.smaato.sdk.core.lifecycle;

public class ProcessLifecycleOwner {

    public interface Listener {
        void onFirstActivityStarted();
    }
}
