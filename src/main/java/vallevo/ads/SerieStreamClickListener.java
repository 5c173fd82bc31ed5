/*
 * Opens the VideoSource at position in an external player through MediaUtils.openExternal, then
 * hides the dialog.
 */
package vallevo.ads;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.ui.vallevo.ValleVoFragment;

import java.util.ArrayList;

import history.HistoryEntry;
import servers.ServerGroup;
import utils.MediaUtils;
import video.VideoSource;

/** The web (0), VLC (1) and MX Player (2) rows of the series resume sheet. */
public final class SerieStreamClickListener implements View.OnClickListener {
    public final ValleVoFragment owner;
    public final HistoryEntry entry;
    public final ArrayList items;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public SerieStreamClickListener(ValleVoFragment owner, HistoryEntry entry, ArrayList items, int position, Dialog dialog, int kind) {
        this.owner = owner;
        this.entry = entry;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Title and poster always come from the entry's first server group, whatever row or
        // position is picked.
        ServerGroup episode = entry.getServerGroups().get(0);
        // kind is remapped before the call: 0 becomes 2, 1 becomes 0 and 2 becomes 1, so the web
        // row passes 2 to openExternal.
        MediaUtils.openExternal(owner.clickHandler.this$0, ((VideoSource) items.get(position)).url, kind == 0 ? 2 : kind - 1, episode.getTitle(), episode.getPosterPath());
        dialog.hide();
    }
}
