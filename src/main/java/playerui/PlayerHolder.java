// Compile shell: area H fills it.
package playerui;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

public class PlayerHolder {
    public EasyPlexMainPlayer player;
}
