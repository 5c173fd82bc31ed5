/*
 * Click listener for one row of a source list. It opens the source at position in the external
 * player chosen by kind, passes that row's label as the title, and then hides the dialog. The
 * HistoryAdapter constructor only unwraps the adapter's Binder.
 */
package history;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import utils.MediaUtils;
import video.VideoSource;

/** Plays the picked source in VLC (kind 0) or MX Player (kind 1). */
public class HistoryAdapterClickListener implements View.OnClickListener {
    private final HistoryAdapter.Binder binder;
    private final ArrayList items;
    private final int position, kind;
    private final CharSequence[] labels;
    private final Dialog dialog;

    public HistoryAdapterClickListener(HistoryAdapter owner, ArrayList items, int position, CharSequence[] labels, Dialog dialog, int kind) {
        this(owner.binder, items, position, labels, dialog, kind);
    }

    HistoryAdapterClickListener(HistoryAdapter.Binder binder, ArrayList items, int position, CharSequence[] labels, Dialog dialog, int kind) {
        this.binder = binder;
        this.items = items;
        this.position = position;
        this.labels = labels;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // items must hold a VideoSource at position and labels must be at least as long; otherwise
        // the cast or the index fails.
        MediaUtils.openExternal(binder.owner.host, ((VideoSource) items.get(position)).url, kind, labels[position].toString(), null);
        dialog.hide();
    }
}
