/*
 * Keeps the main player screen reachable through one holder field.
 */
package playback;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

/** The player for StreamOptionClickListener kind 4 (in-player source switch). */
public class PlayerTaskHolder {
    public EasyPlexMainPlayer player;
}
