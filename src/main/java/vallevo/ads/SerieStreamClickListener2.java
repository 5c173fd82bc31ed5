/*
 * Opens the VideoSource at position in an external player, labelled with the History record's
 * title and poster, then hides the sheet.
 */
package vallevo.ads;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.ui.vallevo.ValleVoTabFragment;

import java.util.ArrayList;

import utils.MediaUtils;
import video.VideoSource;

/** The VLC (0) and MX Player (1) rows of the series tab's resume sheet. */
public final class SerieStreamClickListener2 implements View.OnClickListener {
    public final ValleVoTabFragment owner;
    public final ArrayList items;
    public final int position;
    public final History history;
    public final Dialog dialog;
    public final int kind;

    public SerieStreamClickListener2(ValleVoTabFragment owner, ArrayList items, int position, History history, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // kind reaches openExternal unchanged, unlike SerieStreamClickListener which shifts it, so
        // row 0 passes 0 and row 1 passes 1.
        MediaUtils.openExternal(owner.clickHandler.this$0, ((VideoSource) items.get(position)).url, kind, history.getTitle(), history.getPoster());
        dialog.hide();
    }
}
