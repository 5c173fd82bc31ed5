/*
 * Captures one position and duration pair and passes them to b on the VideoPlayerPresenter.b_2 it
 * accepts; any other argument type fails the cast.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public final class ProgressConsumer implements Consumer {
    public final long position;
    public final long duration;

    public ProgressConsumer(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(Object o) {
        ((VideoPlayerPresenter.b_2) o).b(position, duration);
    }
}
