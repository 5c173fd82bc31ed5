/*
 * Opens one quality of a resolved series link in the chosen player and hides the sheet. index
 * picks a VideoSource from items, and its url goes to open with the row type.
 * QualityItemClickListener uses open too, after shifting its own row numbers.
 */
package vallevo.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import servers.ServerGroup;
import utils.MediaUtils;
import video.VideoSource;

/** A player row (0 VLC, 1 MX Player, 2 web) of the sheet of a resolved series link. */
public final class QualityHolderClickListener implements View.OnClickListener {
    public final DownloadDialogHelper.DownloadDialogListener.CastHolder holder;
    public final ArrayList items;
    public final int index;
    public final ServerGroup episode;
    public final Dialog dialog;
    public final int type;

    public QualityHolderClickListener(DownloadDialogHelper.DownloadDialogListener.CastHolder holder, ArrayList items, int index, ServerGroup episode, Dialog dialog, int type) {
        this.holder = holder;
        this.items = items;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // items is a raw list; each element must be a VideoSource or the cast throws.
        open(holder.listener.helper, ((VideoSource) items.get(index)).url, episode, type);
        // hide keeps the dialog object rather than dismissing it.
        dialog.hide();
    }

    static void open(DownloadDialogHelper helper, String url, ServerGroup episode, int row) {
        // Only 0 and 1 have their own branch. Every other value takes the last one; for example,
        // both 2 and 5 open the cast player path.
        if (row == 0) {
            MediaUtils.openInPlayer(helper.context, url, episode, helper.settingsManager);
        } else if (row == 1) {
            MediaUtils.openInExternalPlayer(helper.context, url, episode, helper.settingsManager);
        } else {
            MediaUtils.openInCastPlayer(helper.context, url, episode, helper.settingsManager);
        }
    }
}
