/*
 * On a long press, shows a short Toast on the adapter's context: the Media's name when action is
 * 0, and its title otherwise.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.Media;

/**
 * Long-press toast for AltMediaAdapter items.
 */
public final class AltMediaLongClickListener implements View.OnLongClickListener{

    // 0 shows the serie name, anything else the movie title
    public final int action;
    public final AltMediaAdapter.AltMediaViewHolder holder;
    public final Media media;

    public AltMediaLongClickListener(final AltMediaAdapter.AltMediaViewHolder holder, final Media media, final int action) {
        this.action = action;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(final View view) {
        if (this.action == 0) {
            // Concatenating with "" makes a String, so a null name appears as the text null.
            Toast.makeText(this.holder.outer.context, "" + this.media.getName(), Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(this.holder.outer.context, "" + this.media.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Returning false reports the press as not consumed, so Android may still pass it on, for
        // example to a context menu.
        return false;
    }



}
