/*
 * Passes a stored Surface, together with an accepted VideoPlayerPresenter, to one of two static
 * VideoPlayerView methods: l when mode is 0 and e for any other mode. The accepted object must be
 * a VideoPlayerPresenter.
 */
package app.elretec;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class SurfaceConsumer implements Consumer {

    public final int mode;
    public final Surface surface;

    public SurfaceConsumer(Surface surface, int mode) {
        this.mode = mode;
        this.surface = surface;
    }

    @Override
    public void accept(Object o) {
        switch (this.mode) {
            case 0:
                VideoPlayerView.l(this.surface, (VideoPlayerPresenter) o);
                break;
            default:
                VideoPlayerView.e(this.surface, (VideoPlayerPresenter) o);
                break;
        }
    }
}
