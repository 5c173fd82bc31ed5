/*
 * Routes a card tap to a detail screen, and the constructor that ran decides which one, since each
 * leaves the other pair of fields null. onClick checks cast first. A cast binder starts the cast
 * screen with the Cast under the "cast" extra. Any other binder starts the series screen with the
 * Media under "movie".
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.credits.Cast;
import com.thaidramapro.ui.casts.CastDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import app.listeners.CastAdapter;
import app.listeners.MediaListAdapter3;

/**
 * A tap on a series card of MediaListAdapter3 opens the series screen; a tap on a cast card opens the cast screen.
 */
public final class MediaLongPressBinder implements View.OnClickListener {
    public final MediaListAdapter3.MediaListViewHolder holder;
    public final Media media;

    public MediaLongPressBinder(MediaListAdapter3.MediaListViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
        this.castHolder = null;
        this.cast = null;
    }

    /**
     * Null for a media binder; onClick treats a non-null cast as the sign of a cast binder.
     */
    public final CastAdapter.CastHolder castHolder;
    public final Cast cast;

    public MediaLongPressBinder(CastAdapter.CastHolder castHolder, Cast cast) {
        this.holder = null;
        this.media = null;
        this.castHolder = castHolder;
        this.cast = cast;
    }

    @Override
    public void onClick(View v) {
        // A cast binder built with a null Cast fails this test and falls through to the media
        // branch, where it sends a null "movie" extra.
        if (cast != null) {
            v.getContext().startActivity(new Intent(v.getContext(), CastDetailsActivity.class).putExtra("cast", cast));
            return;
        }
        Intent intent = new Intent(v.getContext(), ValleVoActivity.class);
        intent.putExtra("movie", media);
        v.getContext().startActivity(intent);
    }
}
