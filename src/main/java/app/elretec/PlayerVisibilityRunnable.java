/*
 * Defers a visibility change into a Runnable. The constructor overload that is chosen records
 * which view type target holds. run casts target back and passes it, with the stored flag, to
 * VideoPlayerView.f or VastVideoPlayerView.d.
 */
package app.elretec;

import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

public final class PlayerVisibilityRunnable implements Runnable {

    /**
     * 0 means target is a VideoPlayerView and 1 means a VastVideoPlayerView; run treats any
     * nonzero value as the latter.
     */
    public final int mode;
    public final Object target;
    public final boolean visible;

    public PlayerVisibilityRunnable(VastVideoPlayerView vastVideoPlayerView, boolean visible) {
        this.mode = 1;
        this.target = vastVideoPlayerView;
        this.visible = visible;
    }

    public PlayerVisibilityRunnable(VideoPlayerView videoPlayerView, boolean visible) {
        this.mode = 0;
        this.target = videoPlayerView;
        this.visible = visible;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                VideoPlayerView.f((VideoPlayerView) this.target, this.visible);
                return;
            default:
                VastVideoPlayerView.d((VastVideoPlayerView) this.target, this.visible);
                return;
        }
    }
}
