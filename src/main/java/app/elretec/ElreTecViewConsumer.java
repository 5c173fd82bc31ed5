/*
 * Adapts one VideoPlayerPresenter to the Consumer interface so it can be handed either a
 * VideoPlayerView or a VisibilityTracker. The int given at construction picks which branch accept
 * runs. The caller must pass an object of the type that branch casts to, or a ClassCastException
 * follows.
 */
package app.elretec;

import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import tracking.PresenterCallback;

import java.lang.ref.WeakReference;

public final class ElreTecViewConsumer implements Consumer {

    public final int mode;
    public final VideoPlayerPresenter presenter;

    public ElreTecViewConsumer(VideoPlayerPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        // 0 attaches the view, 1 drops the visibility tracker, anything else creates one for the view
        switch (this.mode) {
            case 0: {
                final VideoPlayerView videoPlayerView = (VideoPlayerView) o;
                // The view is kept only through a WeakReference in presenter.i, and the mute icon
                // is set from the current volume of presenter.a. Only a volume of exactly 0.0
                // shows it as muted.
                presenter.i = new WeakReference<>(videoPlayerView);
                videoPlayerView.setVideoPlayerPresenter(presenter);
                videoPlayerView.changeMuteIcon(presenter.a.getCurrentVolume() == 0.f);
                return;
            }
            case 1: {
                final VisibilityTracker tracker = (VisibilityTracker) o;
                tracker.destroy();
                presenter.f.set(null);
                return;
            }
            default: {
                final VideoPlayerView videoPlayerView = (VideoPlayerView) o;
                presenter.f.set(presenter.c.createTracker(videoPlayerView, new PresenterCallback(presenter)));
                return;
            }
        }
    }
}
