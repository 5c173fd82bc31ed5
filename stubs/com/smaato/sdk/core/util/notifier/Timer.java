// Stand-in for the Smaato SDK's Timer (the SDK is served by no registry); callers only use its Listener.
package com.smaato.sdk.core.util.notifier;

public class Timer {

    public interface Listener {
        void onTimePassed();
    }
}
