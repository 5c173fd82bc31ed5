// Compile shell: stand-in for the Smaato SDK's VideoPlayerView; area L fills it.
package com.smaato.sdk.video.vast.player;

public class VideoPlayerView {

    public static void n(VideoPlayerView view) {
    }
}
