/*
 * Holder for the quality labels, the chosen index, the item list and the listener to report to,
 * each final and set once by the constructor.
 */
package app.resolver;

import java.util.ArrayList;

import convert.ConvertResponseListener;
import dialog.DownloadDialog.CastSourceHolder;

public class ConvertListener implements ConvertResponseListener {
    public final int index;
    public final CharSequence[] labels;
    public final ArrayList items;
    public final CastSourceHolder listener;

    public ConvertListener(ConvertTask task, CharSequence[] labels, int index, ArrayList items, CastSourceHolder listener) {
        this.labels = labels;
        this.index = index;
        this.items = items;
        this.listener = listener;
    }
}
