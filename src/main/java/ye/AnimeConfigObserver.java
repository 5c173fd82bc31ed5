/*
 * Adds nothing to SerieConfigObserver, so anime players build their episodes panel by the same
 * code.
 */
package ye;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

/** The anime episodes panel, filled as the serie one. */
public class AnimeConfigObserver extends SerieConfigObserver {

    public AnimeConfigObserver(EasyPlexMainPlayer player) {
        super(player);
    }
}
