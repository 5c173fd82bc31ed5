/*
 * Starts a details activity for the Media behind a tapped MediaAdapter row. The Media goes into
 * the Intent under the key "movie", and the activity is launched from the adapter's context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

public final class MediaDetailsClickListener implements View.OnClickListener{
    // 0 opens the serie details, anything else the movie details
    public final int action;
    public final MediaAdapter.MediaViewHolder holder;
    public  final Media media;
    public MediaDetailsClickListener(final MediaAdapter.MediaViewHolder holder, final Media media, final int action) {
        this.action = action;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 leads to ValleVoActivity and any other value to MovieDetailsActivity.
        // MediaAdapter passes either 0 or 1.
        if (action == 0) {
            Intent i = new Intent(holder.outer.context, ValleVoActivity.class);
            i.putExtra("movie", media);
            holder.outer.context.startActivity(i);
        } else {
            Intent i = new Intent(holder.outer.context, MovieDetailsActivity.class);
            i.putExtra("movie", media);
            holder.outer.context.startActivity(i);
        }
    }

}
