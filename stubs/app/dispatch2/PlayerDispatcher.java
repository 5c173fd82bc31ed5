// Stand-in for a Smaato SDK lambda class (the video player's release notice; the SDK is served by no
// registry), under the renamed package and name the code calls.
package app.dispatch2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.player.d_2;

public class PlayerDispatcher {
    public static final Consumer ON_PLAYER_RELEASE = o -> ((d_2.b_2) o).onReleased();

}
