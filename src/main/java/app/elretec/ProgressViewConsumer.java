/*
 * Applies one progress update to the accepted VideoPlayerView. The view's progress bar gets the
 * position and duration first, and then presenter.d is given the position along with the view.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class ProgressViewConsumer implements Consumer {

    public final VideoPlayerPresenter presenter;

    public final long position;
    public final long duration;

    public ProgressViewConsumer(VideoPlayerPresenter presenter, long position, long duration) {
        this.presenter = presenter;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(Object o) {
        final VideoPlayerView view = (VideoPlayerView) o;

            view.updateProgressBar(position, duration);
            presenter.d.onProgressChange(position, view);
  
    }
}
