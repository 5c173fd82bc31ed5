/*
 * Fills SourcePicker's hooks for a presenter episode row: the given context hosts the dialog, and
 * a StreamChoiceClickListener handles the pick.
 */
package presenters;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import ads.StreamChoiceClickListener;
import dialog.SourcePicker;
import servers.ServerGroup;

/** The qualities of a presenter row's resolved link. */
public class SeriesPresenter extends SourcePicker {
    public final AdPresenter.Holder presenter;
    public final Context context;
    public final ServerGroup episode;
    public final int position;

    public SeriesPresenter(AdPresenter.Holder presenter, Context context, ServerGroup episode, int position) {
        this.presenter = presenter;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }

    @Override
    protected Context ctx() {
        return context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        // This overload takes the episode, then the list, then the position, unlike the movie
        // form, which takes the position before the list.
        return new StreamChoiceClickListener(this, episode, l, position);
    }
}
