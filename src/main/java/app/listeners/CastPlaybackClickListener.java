/*
 * Handles a choice in the source list dialog. With a connected cast session it casts the picked
 * source; otherwise it builds a media key on the owning fragment and opens the main player with
 * it. All values are captured at construction, so onClick uses the state as it was when the dialog
 * was built.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.Objects;

import media.MediaFactory;
import video.VideoSource;

public final class CastPlaybackClickListener implements DialogInterface.OnClickListener {
    
    public final MediaDetailController.ActionHandler.CastClickHandler handler;
    
    /**
     * Holds VideoSource items in dialog order, and the index which from onClick picks one; for
     * example, which 2 plays sources.get(2).url.
     */
    public final ArrayList sources;
    
    public final int quality;
    
    public final CastSession castSession;
    
    public final float score;
    
    public final Integer season;
    
    public final Integer year;
    
    public final Media media;
    
    public final String server;
    
    public final String description;
    
    public final String imageUrl;
    
    public final Integer runtime;
    
    public final String thumbnail;
    
    public final String genres;
    
    public final String releaseDate;
    
    public final String language;
    
    public final String country;
    
    public final String trailer;
    
    public final String title;
    
    public final String subtitle;
    
    
    /**
     * The locals below copy each field before use, and the method would work the same on the
     * fields directly.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaDetailController.ActionHandler.CastClickHandler handler = this.handler;
        CastSession session = this.castSession;
        Media movie = this.media;
        ArrayList sourceList = this.sources;
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        String imageUrl = this.imageUrl;
        Integer runtime = this.runtime;
        String thumbnail = this.thumbnail;
        String genres = this.genres;
        String releaseDate = this.releaseDate;
        String language = this.language;
        String country = this.country;
        String trailer = this.trailer;
        int quality = this.quality;
        String server = this.server;
        Integer year = this.year;
        Integer season = this.season;
        float score = this.score;
        // This throws a NullPointerException when the listener was built without a handler, before
        // any session check.
        Objects.requireNonNull(handler);
        // A null session and one that is not connected both fall through to local playback.
        if (session != null && session.isConnected()) {
            // Casting ignores the captured title and other metadata and uses the first server of
            // the first season, so the movie must have at least one season with at least one
            // server.
            handler.holder.castMedia(
                movie.getSeasons().get(0).getServers().get(0),
                session,
                ((VideoSource) sourceList.get(which)).url,
                movie
            );
        } else {
            // The key is stored on the fragment rather than only passed along. The id, new flag,
            // rank and name come from the Media, title and description come from the captured
            // values, and the fragment's sourceId is added.
            handler.holder.fragment.mediaKey = MediaFactory.create(
                movie.getId(),
                null,
                title, subtitle,
                description, ((VideoSource) sourceList.get(which)).url,
                imageUrl, null, runtime, thumbnail, genres, releaseDate,
                language, country, null, trailer, movie.getNewFlag(),
                quality, null, movie.getRank(), server, year,
                season, handler.holder.fragment.sourceId, movie.getName(), score
            );
            // The player receives both the key and the Media, under "easyplex_media_key" and
            // "movie".
            Intent intent = new Intent(handler.holder.fragment.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", handler.holder.fragment.mediaKey);
            intent.putExtra("movie", movie);
            handler.holder.fragment.context.startActivity(intent);
        }
    }
    
    /**
     * The dialog must list its entries in the same order as sources, because onClick maps the
     * clicked index straight onto this list.
     */
    public CastPlaybackClickListener(MediaDetailController.ActionHandler
                                             .CastClickHandler handler, CastSession castSession, Media media, ArrayList
                                             sources, String title, String subtitle, String description, String imageUrl, Integer
                                             runtime, String thumbnail, String genres, String releaseDate, String language,
                                     String country, String trailer, int quality, String server, Integer
                                             year, Integer season, float score) {
        super();
        this.handler = handler;
        this.castSession = castSession;
        this.media = media;
        this.sources = sources;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.runtime = runtime;
        this.thumbnail = thumbnail;
        this.genres = genres;
        this.releaseDate = releaseDate;
        this.language = language;
        this.country = country;
        this.trailer = trailer;
        this.quality = quality;
        this.server = server;
        this.year = year;
        this.season = season;
        this.score = score;
    }
}
