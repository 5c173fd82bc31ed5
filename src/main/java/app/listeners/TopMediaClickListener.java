/*
 * Opens a detail screen for a tapped item in TopMediaAdapter. Type 0, set when the item has a
 * title, opens MovieDetailsActivity; any other type opens ValleVoActivity. The Media travels under
 * the "movie" extra. The mapping from 0 and 1 to screens is the reverse of MediaClickListener2's.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

public final class TopMediaClickListener implements View.OnClickListener {

    public final int type;

    public final TopMediaAdapter.TopMediaViewHolder adapterHolder;
    public final Media media;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The context is taken from the adapter through the holder, not from the clicked
                // view.
                Intent intent = new Intent(adapterHolder.getContext(), MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                adapterHolder.getContext().startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(adapterHolder.getContext(), ValleVoActivity.class);
                intent.putExtra("movie", media);
                adapterHolder.getContext().startActivity(intent);
                return;
            }
        }
    }

    /**
     * The type is fixed when the row binds; a rebind replaces the listener.
     */
    public TopMediaClickListener(TopMediaAdapter.TopMediaViewHolder adapterHolder, Media media, int type) {
        this.type = type;
        this.adapterHolder = adapterHolder;
        this.media = media;
    }

}
