// Compile shell: area H fills it.
package playback;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

public class PlayerTaskHolder {
    public EasyPlexMainPlayer player;
}
