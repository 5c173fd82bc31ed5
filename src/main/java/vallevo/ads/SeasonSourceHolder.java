/*
 * Source picker used as the DownloadDialog callback in stream mode 1. It gives the SourcePicker
 * base the adapter's context for its dialog. It also supplies the click handler of the quality
 * list, which passes the resolved list, the episode's videos and the picked index to
 * StreamOptionClickListener.
 */
package vallevo.ads;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import ads.StreamOptionClickListener;
import dialog.SourcePicker;
import servers.ServerGroup;

/** The qualities of a resolved series download link; the pick is downloaded. */
public class SeasonSourceHolder extends SourcePicker {
    public final DownloadDialogHelper callback;
    public final ServerGroup episode;
    /**
     * The episode's full video list from startDownload, passed to the click handler with the
     * resolved list.
     */
    public final List episodes;
    /**
     * The index of the picked server in episodes, taken from startDownload, not the episode's row
     * position.
     */
    public final int position;

    public SeasonSourceHolder(DownloadDialogHelper callback, ServerGroup episode, List episodes, int position) {
        this.callback = callback;
        this.episode = episode;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    protected Context ctx() {
        return callback.context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        return new StreamOptionClickListener(this, episode, l, episodes, position);
    }
}
