/*
 * Subclass of SeasonSourceHolder that only swaps the listener for the quality rows: rows returns a
 * StreamOptionClickListener built from this holder, the episode, the row list, the episode list
 * and the position.
 */
package vallevo.ads;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import ads.StreamOptionClickListener;
import servers.ServerGroup;

/** The qualities of a resolved series download link; the pick is downloaded. */
public class SeasonSourceHolderAlt extends SeasonSourceHolder {
    public SeasonSourceHolderAlt(DownloadDialogHelper callback, ServerGroup episode, List episodes, int position) {
        super(callback, episode, episodes, position);
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamOptionClickListener(this, episode, l, episodes, position);
    }
}
