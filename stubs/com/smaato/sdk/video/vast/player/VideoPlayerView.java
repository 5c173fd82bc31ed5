// Stand-in for the Smaato SDK's VideoPlayerView (the SDK is served by no registry): the view a VAST video
// plays in. It keeps its presenter and whether it shows the muted icon. The static helpers are the bodies
// of the SDK's view lambdas; each only records its call in CALLS.
package com.smaato.sdk.video.vast.player;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoPlayerView extends FrameLayout {

    /** Each call of a static helper below, oldest first, as {"VideoPlayerView.name", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public VideoPlayerPresenter presenter;
    public boolean muted;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void setVideoPlayerPresenter(VideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    public void changeMuteIcon(boolean muted) {
        this.muted = muted;
    }

    public void updateProgressBar(long position, long duration) {
    }

    public static void a(VideoPlayerView view, int width, int height) {
        CALLS.add(new Object[]{"VideoPlayerView.a", view, width, height});
    }

    public static void e(Surface surface, VideoPlayerPresenter presenter) {
        CALLS.add(new Object[]{"VideoPlayerView.e", surface, presenter});
    }

    public static void f(VideoPlayerView view, boolean value) {
        CALLS.add(new Object[]{"VideoPlayerView.f", view, value});
    }

    public static void g(VideoPlayerView view, View clicked) {
        CALLS.add(new Object[]{"VideoPlayerView.g", view, clicked});
    }

    public static void h(Surface surface, int width, int height, VideoPlayerPresenter presenter) {
        CALLS.add(new Object[]{"VideoPlayerView.h", surface, width, height, presenter});
    }

    public static void i(VideoPlayerView view, View clicked) {
        CALLS.add(new Object[]{"VideoPlayerView.i", view, clicked});
    }

    public static void k(VideoPlayerView view, int width, int height, VideoPlayerPresenter presenter) {
        CALLS.add(new Object[]{"VideoPlayerView.k", view, width, height, presenter});
    }

    public static void l(Surface surface, VideoPlayerPresenter presenter) {
        CALLS.add(new Object[]{"VideoPlayerView.l", surface, presenter});
    }

    public static void n(VideoPlayerView view) {
        CALLS.add(new Object[]{"VideoPlayerView.n", view});
    }
}
