/*
 * Opens one link of a series episode in the chosen player and hides the sheet. It shares
 * QualityHolderClickListener.open, whose row numbers start at 0.
 */
package vallevo.ads;

import android.app.Dialog;
import android.view.View;

import servers.ServerGroup;

/** A player row (1 VLC, 2 MX Player, 3 web) of the sheet of a series episode link. */
public final class QualityItemClickListener implements View.OnClickListener {
    public final DownloadDialogHelper.DownloadDialogListener listener;
    public final ServerGroup episode;
    public final int index;
    public final Dialog dialog;
    public final int type;

    public QualityItemClickListener(DownloadDialogHelper.DownloadDialogListener listener, ServerGroup episode, int index, Dialog dialog, int type) {
        this.listener = listener;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // type counts from 1, so it is shifted down one: 1 becomes row 0, 2 row 1, 3 row 2. index
        // selects from getEpisodes, not getVideos.
        QualityHolderClickListener.open(listener.helper, episode.getEpisodes().get(index).getLink(), episode, type - 1);
        dialog.hide();
    }
}
