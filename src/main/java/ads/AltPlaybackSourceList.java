/*
 * A PlaybackSourceList that overrides only rows(), so everything else about the dialog comes from
 * the superclass.
 */
package ads;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import servers.ServerGroup;

/** The qualities of one anime download link (other stream modes); the pick goes to the adapter, which downloads it. */
public class AltPlaybackSourceList extends PlaybackSourceList {
    public AltPlaybackSourceList(DetailsAdapter callback, ServerGroup serverGroup, List episodes, int position) {
        super(callback, serverGroup, episodes, position);
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        // A new listener is built on each call, over the list l it is given, together with this
        // list's server group, episodes and position.
        return new StreamOptionClickListener(this, serverGroup, l, episodes, position);
    }
}
