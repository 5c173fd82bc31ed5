/*
 * Opens a details screen for the Media of a tapped AltMediaAdapter row. It builds an explicit
 * Intent on the adapter's context and passes the Media under the extra key "movie".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

public final class AltMediaDetailsClickListener implements View.OnClickListener{
    // 0 opens the serie details, anything else the movie details
    public final int action;
    public final AltMediaAdapter.AltMediaViewHolder holder;
    public final Media media;

    public AltMediaDetailsClickListener(final AltMediaAdapter.AltMediaViewHolder holder, final Media media, final int action) {
        this.action = action;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(final View view) {
        // Action 0 targets ValleVoActivity and any other value targets MovieDetailsActivity. Both
        // receive the Media under the same key, so either screen reads it from "movie".
        if (this.action == 0) {
            final Intent i = new Intent(this.holder.outer.context, ValleVoActivity.class);
            i.putExtra("movie", this.media);
            this.holder.outer.context.startActivity(i);
        }
        else {
            final Intent i = new Intent(this.holder.outer.context, MovieDetailsActivity.class);
            i.putExtra("movie", this.media);
            this.holder.outer.context.startActivity(i);
        }
    }


}
