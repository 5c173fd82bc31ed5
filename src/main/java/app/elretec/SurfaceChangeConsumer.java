/*
 * Carries a surface size change as a Consumer, where the constructor overload fixes both the type
 * of target and what accept expects. A Surface or VideoPlayerView target is passed, with the size
 * and the accepted VideoPlayerPresenter, to a static VideoPlayerView method. A SurfaceHolder
 * target instead expects a VastSurfaceHolder.OnSurfaceChangedListener.
 */
package app.elretec;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangeConsumer implements Consumer {

    /**
     * 0 means Surface, 1 means VideoPlayerView and 2 means SurfaceHolder; accept treats every
     * value other than 0 and 1 as the SurfaceHolder case.
     */
    public final int mode;

    public final Object target;

    public final int width;

    public final int height;
    
    public SurfaceChangeConsumer(Surface surface, int width, int height) {
        this.mode = 0;
        this.target = surface;
        this.width = width;
        this.height = height;
    }
    
    public SurfaceChangeConsumer(VideoPlayerView videoPlayerView, int width, int height) {
        this.mode = 1;
        this.target = videoPlayerView;
        this.width = width;
        this.height = height;
    }
    
    public SurfaceChangeConsumer(SurfaceHolder surfaceHolder, int width, int height) {
        this.mode = 2;
        this.target = surfaceHolder;
        this.width = width;
        this.height = height;
    }

    @Override
    public void accept(Object o) {
        switch (this.mode) {
            case 0:
                VideoPlayerView.h((Surface)this.target, this.width, this.height, (VideoPlayerPresenter)o);
                return;
            case 1:
                VideoPlayerView.k((VideoPlayerView)this.target, this.width, this.height, (VideoPlayerPresenter)o);
                return;
            default:
                final SurfaceHolder holder = (SurfaceHolder)this.target;
                final int width = this.width;
                final int height = this.height;
                final VastSurfaceHolder.OnSurfaceChangedListener onSurfaceChangedListener = (VastSurfaceHolder.OnSurfaceChangedListener)o;

                // The listener is called only with a non-null surface. When getSurface returns
                // null, the size change is dropped without notice.
                final Surface surface = holder.getSurface();
                if (surface != null) {
                    onSurfaceChangedListener.onSurfaceChanged(surface, width, height);
                }
                return;
        }
    }
}
