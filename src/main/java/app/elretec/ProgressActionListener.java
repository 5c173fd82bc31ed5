/*
 * Implements the RepeatableAction listener. Each doAction call reads the playback position from
 * presenter.a and, when it has moved, sends the position and duration to presenter.g through
 * ProgressConsumer and to the weakly held view in presenter.i through ProgressViewConsumer.
 */
package app.elretec;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.RepeatableAction;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class ProgressActionListener implements RepeatableAction.Listener {

    public final VideoPlayerPresenter presenter;

    public ProgressActionListener(VideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void doAction() {
        VideoPlayerPresenter presenter = this.presenter;
        final long currentPositionMillis = presenter.a.getCurrentPositionMillis();

        // Only report when the playback position has moved since the last check
        if (currentPositionMillis == presenter.j) {
            return;
        }

        // The position is stored in presenter.j before anything is reported, so a later call at
        // the same position returns early. For example, two calls both at 1500 ms report only
        // once.
        presenter.j = currentPositionMillis;
        
            final long duration = presenter.a.getDuration();
            Objects.onNotNull(presenter.g, new ProgressConsumer(currentPositionMillis, duration));
            Objects.onNotNull(presenter.i.get(), new ProgressViewConsumer(presenter, currentPositionMillis, duration));
        
    }
}
