/*
 * Shows a short toast with a media name when a row is long-pressed. The type fixed by the
 * constructor picks both the name field and how the untyped holder is cast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.Media;

import listeners.DialogStreamHolder;

public final class MediaLongClickListener implements View.OnLongClickListener {

    public final int type;

    public final Object holder;

    public final Media media;

    @Override
    public final boolean onLongClick(View v) {
        // Every branch returns false, so the long press is not reported as consumed.
        switch (type) {
            case 0:
                MediaListAdapter.MediaViewHolder holder = (MediaListAdapter.MediaViewHolder) this.holder;
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                Toast.makeText(holder.adapter.context, "" + this.media.getName(), Toast.LENGTH_SHORT).show();
                return false;
            case 1:
                holder = (MediaListAdapter.MediaViewHolder) this.holder;
                Toast.makeText(holder.adapter.context, "" + this.media.getOriginalName(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                DialogStreamHolder.StreamViewHolder streamHolder = (DialogStreamHolder.StreamViewHolder) this.holder;
                Toast.makeText(streamHolder.host.context, "" + this.media.getName(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    /**
     * The list adapter passes 0 for named items and 1 for others. Any other value sends onClick to
     * the default branch, which casts the holder to the stream holder type.
     */
    public MediaLongClickListener(MediaListAdapter.MediaViewHolder holder, Media movie, int type) {
        this.type = type;
        this.holder = holder;
        this.media = movie;
    }

    /**
     * This constructor always sets type 2, which reads the holder as a DialogStreamHolder.StreamViewHolder.
     */
    public MediaLongClickListener(DialogStreamHolder.StreamViewHolder holder, Media movie) {
        this.type = 2;
        this.holder = holder;
        this.media = movie;
    }
}
