/*
 * Reacts to player volume changes by deriving a mute flag. It sends the flag as a
 * PlayerEventAction through Objects.onNotNull to the view held weakly in presenter.i and to
 * presenter.g.
 */
package app.elretec;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import app.dispatch2.PlayerEventAction;

public final class VolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {

    public final VideoPlayerPresenter presenter;

    public VolumeChangeListener(VideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVolumeChanged(float volume) {
        VideoPlayerPresenter presenter = this.presenter;
        // Only exactly 0.0 counts as muted, so a volume of 0.01 still sends false.
        final boolean mute = volume == 0.f;

        Objects.onNotNull(presenter.i.get(), new PlayerEventAction(mute, 5));
        Objects.onNotNull(presenter.g, new PlayerEventAction(mute, 6));
    }
}
