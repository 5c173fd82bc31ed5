/*
 * Performs the same action as HistoryAdapterClickListener but is built from a HistoryMenu by
 * unwrapping its Binder; the class is final, so it cannot be subclassed.
 */
package history;

import android.app.Dialog;

import java.util.ArrayList;

/** The menu's Play: the picked source in VLC (kind 0) or MX Player (kind 1). */
public final class HistoryMenuClickListener extends HistoryAdapterClickListener {
    public HistoryMenuClickListener(HistoryMenu owner, ArrayList items, int position, CharSequence[] labels, Dialog dialog, int kind) {
        super(owner.binder, items, position, labels, dialog, kind);
    }
}
