/*
 * Gives SourcePicker the two things it asks for: the Context, taken from the DetailsAdapter, and a
 * click listener for the rows. rows builds a fresh StreamOptionClickListener over the list it is
 * given. It also passes the server group, the episodes and the position, so a chosen row can be
 * matched back to its episode.
 */
package ads;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import dialog.SourcePicker;
import servers.ServerGroup;

/** The qualities of one anime download link (stream mode 1); the pick goes to the adapter, which downloads it. */
public class PlaybackSourceList extends SourcePicker {
    public final DetailsAdapter callback;
    public final ServerGroup serverGroup;
    public final List episodes;
    public final int position;

    public PlaybackSourceList(DetailsAdapter callback, ServerGroup serverGroup, List episodes, int position) {
        this.callback = callback;
        this.serverGroup = serverGroup;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    protected Context ctx() {
        return callback.context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamOptionClickListener(this, serverGroup, l, episodes, position);
    }
}
