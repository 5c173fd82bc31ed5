/*
 * Stacks an ExoPlayer video surface, held at a set aspect ratio, under a full-size subtitle layer.
 * Whichever player is attached feeds both.
 */
package com.thaidramapro.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

/** The video surface in an aspect-ratio frame, with the subtitles above it. */
public class EasyPlexPlayerView extends FrameLayout {
    public final AspectRatioFrameLayout frame;
    public final SurfaceView surfaceView;
    public final SubtitleView subtitleView;
    public SimpleExoPlayer player;

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        frame.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Children draw in the order they are added: the frame with the surface goes first, so the
        // subtitle view added next draws on top of the video.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Detaches the previous player from the surface and subtitle output before attaching p, so two
     * players never feed the same views. p must not be null, because it is dereferenced at once.
     */
    public void setPlayer(SimpleExoPlayer p) {
        if (player != null) {
            player.clearVideoSurfaceView(surfaceView);
            player.removeTextOutput(subtitleView);
        }
        player = p;
        p.setVideoSurfaceView(surfaceView);
        p.addTextOutput(subtitleView);
    }

    /**
     * The frame sizes the surface to this width-to-height ratio; for example, 16/9f gives
     * widescreen.
     */
    public void setAspectRatio(float ratio) {
        frame.setAspectRatio(ratio);
    }

    public View getSubtitleView() {
        return subtitleView;
    }
}
