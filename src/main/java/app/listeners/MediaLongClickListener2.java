/*
 * On long press in MediaListAdapter2, shows a toast with the item's name for type 0 or its title
 * for any other type.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.thaidramapro.data.local.entity.Media;

public final class MediaLongClickListener2 implements View.OnLongClickListener {

    public final int type;

    public final MediaListAdapter2.MediaViewHolder adapterHolder;
    public final Media media;

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0:
                // Concatenating onto an empty string keeps a null name printable as "null" instead
                // of failing.
                Toast.makeText(adapterHolder.getContext(), "" + media.getName(), Toast.LENGTH_SHORT).show();
                // Returning false marks the long click as not consumed, so the view may still
                // handle it further.
                return false;
            default:
                Toast.makeText(adapterHolder.getContext(), "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    public MediaLongClickListener2(MediaListAdapter2.MediaViewHolder adapterHolder, Media media, int type) {
        this.type = type;
        this.adapterHolder = adapterHolder;
        this.media = media;
    }

}
