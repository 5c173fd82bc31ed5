/*
 * Opens a detail screen for a tapped media item in MediaListAdapter2. Type 0, which the adapter
 * sets when the item has a name, opens ValleVoActivity. Any other type opens MovieDetailsActivity.
 * Both pass the Media under the "movie" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

public final class MediaClickListener2 implements View.OnClickListener {

    public final int type;

    public final MediaListAdapter2.MediaViewHolder adapterHolder;
    public final Media media;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The context comes from the owning adapter, not the clicked view, so the
                // adapter's context must be set before any click.
                Intent intent = new Intent(adapterHolder.getContext(), ValleVoActivity.class);
                intent.putExtra("movie", media);
                adapterHolder.getContext().startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(adapterHolder.getContext(), MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                adapterHolder.getContext().startActivity(intent);
                return;
            }
        }
    }

    /**
     * The type fixes the target screen once, at bind time; rebinding the row creates a new
     * listener.
     */
    public MediaClickListener2(MediaListAdapter2.MediaViewHolder adapterHolder, Media media, int type) {
        this.type = type;
        this.adapterHolder = adapterHolder;
        this.media = media;
    }

}
