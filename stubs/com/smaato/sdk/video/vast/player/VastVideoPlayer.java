// Stand-in for the Smaato SDK's VastVideoPlayer (the SDK is served by no registry); callers only use its
// EventListener.
package com.smaato.sdk.video.vast.player;

public class VastVideoPlayer {

    public interface EventListener {
        void onSkipped();

        void onPaused();

        void onCompanionShown();

        void onMute();

        void onAdClick();
    }
}
