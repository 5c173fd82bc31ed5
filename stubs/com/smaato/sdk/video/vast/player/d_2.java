// Stand-in for a class of the Smaato SDK (com.smaato.sdk.video.vast.player.d, a video player
// presenter; the SDK is served by no registry), kept under the name the callers use: a the player, g the
// listener, i the attached view; a() stops its progress work (the stand-in has none).
package com.smaato.sdk.video.vast.player;

import java.lang.ref.WeakReference;

public class d_2 {

    public VideoPlayer a;
    public b_2 g;
    public WeakReference<VideoPlayerView> i = new WeakReference<>(null);

    public void a() {
    }

    public interface b_2 {
        void onVideoCompleted();

        void onReleased();
    }
}
