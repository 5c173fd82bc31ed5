/*
 * Routes a tap on a media row to a details screen chosen by the type stored at construction. The
 * constructor used also decides which holder supplies the context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import java.util.Objects;

/**
 * Opens the details screen for a list item. Type 0 opens series details, and type 1 movie
 * details. Pinned rows use types 2 anime, 3 serie and 4 other.
 */
public final class MediaClickListener implements View.OnClickListener {

    public final MediaListAdapter.MediaViewHolder holder;

    public final PinnedMediaAdapter.PinnedMediaHolder pinnedHolder;

    public final Media media;

    public final int type;

    @Override
    public final void onClick(View view) {
        // Types 2 to 4 come only from the pinned constructor and use pinnedHolder. Type 0 and the
        // default come from the list constructor and use holder, which is null for pinned items.
        switch (this.type) {
            case 2:
                open(AnimeDetailsActivity.class);
                return;
            case 3:
                open(ValleVoActivity.class);
                return;
            case 4:
                open(MovieDetailsActivity.class);
                return;
            case 0:
                MediaListAdapter.MediaViewHolder holder = this.holder;
                Media movie = this.media;
                Objects.requireNonNull(holder);
                Intent mIntent = new Intent(holder.adapter.context, ValleVoActivity.class);
                mIntent.putExtra("movie", movie);
                holder.adapter.context.startActivity(mIntent);
                return;
            // Type 1 and any unlisted type open movie details.
            default:
                holder = this.holder;
                movie = this.media;
                Objects.requireNonNull(holder);
                mIntent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
                mIntent.putExtra("movie", movie);
                holder.adapter.context.startActivity(mIntent);
        }
    }

    /**
     * List rows pass 0 for items with a name and 1 otherwise, and pinnedHolder stays null.
     */
    public MediaClickListener(MediaListAdapter.MediaViewHolder holder, Media movie, int type) {
        super();
        this.type = type;
        this.holder = holder;
        this.pinnedHolder = null;
        this.media = movie;
    }

    /**
     * PinnedMediaAdapter passes 0 anime, 1 serie, 2 anything else.
     */
    public MediaClickListener(PinnedMediaAdapter.PinnedMediaHolder pinnedHolder, Media movie, int kind) {
        // Shifting by 2 keeps pinned kinds apart from list types; for example, kind 1 (serie)
        // becomes 3 and opens ValleVoActivity.
        this.type = kind + 2;
        this.holder = null;
        this.pinnedHolder = pinnedHolder;
        this.media = movie;
    }

    /**
     * This needs pinnedHolder, so only listeners built by the pinned constructor may reach it.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(pinnedHolder.adapter.context, screen);
        intent.putExtra("movie", media);
        pinnedHolder.adapter.context.startActivity(intent);
    }
}
