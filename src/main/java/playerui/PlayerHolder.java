/*
 * Fills SourcePicker's hooks for a movie link resolved inside the player. The player itself is the
 * dialog context, and each row pick goes through a StreamChoiceClickListener.
 */
package playerui;

import android.content.Context;
import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import ads.StreamChoiceClickListener;
import dialog.SourcePicker;

/**
 * The qualities of a movie link the player resolves before playing it (StreamChoiceClickListener
 * kind 6); the pick makes the movie the player's media.
 */
public class PlayerHolder extends SourcePicker {
    public final EasyPlexMainPlayer player;
    public final Media media;
    public final int position;

    public PlayerHolder(EasyPlexMainPlayer player, Media media, int position) {
        this.player = player;
        this.media = media;
        this.position = position;
    }

    @Override
    protected Context ctx() {
        return player;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        StreamChoiceClickListener pick = new StreamChoiceClickListener(this, media, position, l);
        return (d, which) -> {
            // The movie becomes the player's media before the pick is forwarded, so the listener
            // already sees it as current; swapping these two lines would make it act on the
            // previous media.
            player.media = media;
            pick.onClick(d, which);
        };
    }
}
