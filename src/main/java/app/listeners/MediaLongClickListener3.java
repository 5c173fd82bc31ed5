/*
 * Shows a short Toast naming a long-pressed MediaAdapter row: the Media's name for action 0, and
 * its title for any other action.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.Media;

public final class MediaLongClickListener3 implements View.OnLongClickListener{
    // 0 shows the serie name, anything else the movie title
    public final int action;
    public final MediaAdapter.MediaViewHolder holder;
    public final Media media;
    public MediaLongClickListener3(final MediaAdapter.MediaViewHolder holder, final Media media, final int action) {
        this.action = action;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (action == 0) {
            Toast.makeText(holder.outer.context, "" + media.getName(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.outer.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the long press unconsumed. Because of the "" prefix, a null name
        // or title is shown as the text null.
        return false;
    }
}
