/*
 * Bundles the Android context, the item list and the listener that a conversion step needs, each
 * public, final and set only by the constructor.
 */
package app.resolver;

import android.content.Context;

import java.util.ArrayList;

import convert.ConvertStep;
import dialog.DownloadDialog.CastSourceHolder;

public class ConvertTask implements ConvertStep {
    public final Context context;
    public final ArrayList items;
    public final CastSourceHolder listener;

    public ConvertTask(Context context, ArrayList items, CastSourceHolder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
}
