// Stand-in for a Smaato SDK lambda class (the video player presenter's mute update; the SDK is served by
// no registry), under the renamed package and name the code calls. Kind 5 sets the view's mute icon,
// kind 6 tells the presenter's listener.
package app.dispatch2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VideoPlayerView;

public class PlayerEventAction implements Consumer {
    public final boolean mute;
    public final int kind;

    public PlayerEventAction(boolean mute, int kind) {
        this.mute = mute;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        if (kind == 5) {
            ((VideoPlayerView) o).changeMuteIcon(mute);
        } else if (mute) {
            ((VideoPlayerPresenter.b_2) o).onMuted();
        } else {
            ((VideoPlayerPresenter.b_2) o).onUnmuted();
        }
    }
}
