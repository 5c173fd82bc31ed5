// Stand-in for the Smaato SDK's VideoPlayer (the SDK is served by no registry): the player a VAST video
// plays in.
package com.smaato.sdk.video.vast.player;

public interface VideoPlayer {

    float getCurrentVolume();

    long getCurrentPositionMillis();

    long getDuration();

    void stop();

    void release();

    interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }
}
