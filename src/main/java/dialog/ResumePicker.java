/*
 * Binds one host click handler, the resumed History row, its HistoryEntry and its Media to a
 * SourcePicker, and supplies the Context that SourcePicker uses for its toasts and its quality
 * dialog, leaving rows() to subclasses.
 */
package dialog;

import android.content.Context;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import history.HistoryEntry;

/** The qualities of a resumed episode's link; H is the host screen's click handler. */
public abstract class ResumePicker<H> extends SourcePicker {
    public final H clickHandler, listener;
    public final History history;
    public final HistoryEntry entry;
    public final Media media;
    private final Context context;

    protected ResumePicker(H handler, Context context, History history, HistoryEntry entry, Media media) {
        // Both public handler fields point to the same object.
        clickHandler = listener = handler;
        this.context = context;
        this.history = history;
        this.entry = entry;
        this.media = media;
    }

    @Override
    protected Context ctx() {
        return context;
    }
}
