/*
 * Defers a width and height update into a Runnable for either a VideoPlayerView or a
 * VastElementView. The constructor overload records the target type in mode. run casts target back
 * and hands it, with the size, to VideoPlayerView.a or VastElementView.a.
 */
package app.elretec;

import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ViewLayoutRunnable implements Runnable {

    /**
     * 0 means VideoPlayerView; run treats every other value as a VastElementView.
     */
    public final int mode;

    public final Object target;

    public final int width;

    public final int height;
    
    public ViewLayoutRunnable(VastElementView vastElementView, int width, int height) {
        this.mode = 1;
        this.target = vastElementView;
        this.width = width;
        this.height = height;
    }
    
    public ViewLayoutRunnable(VideoPlayerView videoPlayerView, int width, int height) {
        this.mode = 0;
        this.target = videoPlayerView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                VideoPlayerView.a((VideoPlayerView)this.target, this.width, this.height);
                return;
            default:
                VastElementView.a((VastElementView)this.target, this.width, this.height);
                return;
        }
    }
}
