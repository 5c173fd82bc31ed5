/*
 * Fills SourcePicker's hooks for a movie picked in the player list. The dialog context comes from
 * the handler, and row picks go to a StreamChoiceClickListener given this task, the movie, its
 * list position and the picked list.
 */
package player;

import android.content.Context;
import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import ads.StreamChoiceClickListener;
import dialog.SourcePicker;

/** The qualities of a resolved link picked in the player's movie list. */
public class GenreLoadTask extends SourcePicker {
    public final MoviesActionHandler presenter;
    public final Media media;
    public final int position;

    public GenreLoadTask(MoviesActionHandler handler, Media media, int position) {
        this.presenter = handler;
        this.media = media;
        this.position = position;
    }

    @Override
    protected Context ctx() {
        return presenter.context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamChoiceClickListener(this, media, position, l);
    }
}
