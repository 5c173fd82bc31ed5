/*
 * Fills SourcePicker's two hooks for an episode picked in the player. The dialog context comes
 * from the handler, and the row listener is a QualityClickListener that carries every stored
 * episode detail together with the picked list.
 */
package player;

import android.content.Context;
import android.content.DialogInterface;

import com.thaidramapro.data.local.entity.Media;

import java.util.ArrayList;

import app.listeners.QualityClickListener;
import dialog.SourcePicker;

/** The qualities of a resolved episode link picked in the player's episode list. */
public class EpisodePlayerTask extends SourcePicker {
    public final MediaActionHandler handler;
    private final Media media;
    /**
     * All details are fixed at construction and only passed on; nothing here reads them.
     */
    private final String title, subtitle, description, imageUrl, thumbnail, genres, releaseDate, language, country, trailer, server;
    private final Integer runtime, year, season;
    private final int quality;
    private final float score;

    public EpisodePlayerTask(MediaActionHandler handler, Media media, String title, String subtitle, String description, String imageUrl,
                             Integer runtime, String thumbnail, String genres, String releaseDate, String language, String country,
                             String trailer, int quality, String server, Integer year, Integer season, float score) {
        this.handler = handler;
        this.media = media;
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

    @Override
    protected Context ctx() {
        return handler.context;
    }

    @Override
    protected DialogInterface.OnClickListener rows(ArrayList l) {
        // These arguments follow QualityClickListener's order, which differs from this
        // constructor's order because the list comes right after description. A detail that is
        // added or moved must change in both places.
        return new QualityClickListener(this, media, title, subtitle, description, l, imageUrl, runtime, thumbnail, genres,
                releaseDate, language, country, trailer, quality, server, year, season, score);
    }
}
