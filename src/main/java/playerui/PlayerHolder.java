package playerui;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

/** The player for StreamChoiceClickListener kind 6 (in-player source switch); no first-commit line creates one. */
public class PlayerHolder {
    public EasyPlexMainPlayer player;
}
