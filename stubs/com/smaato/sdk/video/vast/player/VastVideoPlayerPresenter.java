// Compile shell: stand-in for the Smaato SDK's VastVideoPlayerPresenter; area L fills it.
package com.smaato.sdk.video.vast.player;

public class VastVideoPlayerPresenter {

    public static void c(VastVideoPlayerPresenter presenter) {
    }
}
