/*
 * Starts a conversion when a quality is picked in a dialog. The clicked index picks a label and a
 * value from two parallel arrays, and a one-off Volley queue sends a ConvertRequest to the
 * conversion endpoint. Both response callbacks wrap the same ConvertListener, which carries the
 * values array, the index, the items and the CastSourceHolder onward.
 */
package app.resolver;

import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Objects;

import convert.ConvertCallback;
import convert.ConvertRequest;
import dialog.DownloadDialog.CastSourceHolder;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final ConvertTask owner;
    public final Context context;
    public final CharSequence[] labels;
    public final CharSequence[] values;
    public final ArrayList items;
    public final CastSourceHolder listener;

    /**
     * which must be a valid index into both labels and values, and both arrays must hold Strings,
     * or the lookups and casts throw.
     */
    public final void onClick(DialogInterface dialog, int which) {
        ConvertTask owner = this.owner;
        Context context = this.context;
        CharSequence[] labels = this.labels;
        CharSequence[] values = this.values;
        ArrayList items = this.items;
        CastSourceHolder listener = this.listener;

        // A null owner throws here, before any queue or request is created.
        Objects.requireNonNull(owner);
        String label = (String) labels[which];
        String value = (String) values[which];
        ConvertListener convertListener = new ConvertListener(owner, values, which, items, listener);
        // A new Volley queue is created on every click, and stopped once its request finishes.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        // The two ConvertCallback instances differ only in their second argument, 0 or 1.
        ConvertRequest request = new ConvertRequest(
                1,
                "https://yt1s.com/api/ajaxConvert/convert",
                new ConvertCallback(convertListener, 0),
                new ConvertCallback(convertListener, 1),
                label,
                value
        );
        requestQueue.add(request);
    }

    public QualityClickListener(ConvertTask owner, Context context, CharSequence[] labels, CharSequence[] values, ArrayList items, CastSourceHolder listener) {
        this.owner = owner;
        this.context = context;
        this.labels = labels;
        this.values = values;
        this.items = items;
        this.listener = listener;
    }
}
