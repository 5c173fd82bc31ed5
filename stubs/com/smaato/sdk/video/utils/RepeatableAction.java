// Stand-in for the Smaato SDK's RepeatableAction (the SDK is served by no registry); callers only use its
// Listener.
package com.smaato.sdk.video.utils;

public class RepeatableAction {

    public interface Listener {
        void doAction();
    }
}
