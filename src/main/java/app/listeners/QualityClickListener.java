/*
 * Handles a choice in the quality dialog: it builds a media key from the picked VideoSource and
 * the captured metadata, then plays it. Four constructors, one per owner type, set type to 0
 * through 3, and onClick casts the untyped owner back to match. Type 0 stores the key on the
 * detail fragment and launches the main player activity. Types 1 to 3 store the key on an existing
 * player host or handler and call playMedia on its activity, which must already be the main
 * player.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.MediaFactory;
import player.EpisodePlayerTask;
import player.MediaActionHandler;
import player.PlayerHost;
import player.PlayerOwner;
import video.VideoSource;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    
    /**
     * Fixed at construction, so it is the same whichever entry is chosen.
     */
    public final int quality;
    
    /**
     * Supplies the key's id, new flag and name, plus its rank for types 2 and 3; in type 0 it is
     * also sent as the "movie" extra.
     */
    public final Media media;
    
    public final float score;
    
    /**
     * VideoSource items in dialog order, indexed by which from onClick; for example, which 0 uses
     * sources.get(0).url as the stream URL.
     */
    public final ArrayList sources;
    
    public final Integer year;
    
    public final String description;
    
    public final String thumbnail;
    
    public final String trailer;
    
    public final String title;
    
    /**
     * One of ClickHandler, PlayerOwner, EpisodePlayerTask or MediaActionHandler.Callback. Its
     * class must match type, since onClick casts it without checking.
     */
    public final Object owner;
    
    public final String subtitle;
    
    public final Integer runtime;
    
    public final String language;
    
    /**
     * season and year are boxed Integers, so null can be passed through to the key.
     */
    public final Integer season;
    
    public final String country;
    
    public final String releaseDate;
    
    public final String server;
    
    public final String imageUrl;
    
    public final String genres;
    
    /**
     * Set only by the constructors: 0 for ClickHandler, 1 for PlayerOwner, 2 for EpisodePlayerTask
     * and 3 for Callback; onClick's default branch handles 3.
     */
    public final int type;
    
    
    /**
     * which is the tapped row's index, and an index outside sources throws before any key is
     * stored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All four branches pass the same captured values. They differ in where the key is stored,
        // where sourceId comes from and whether the media's rank is included.
        switch(this.type) {
            case 0:
                {
                    MediaDetailController.ActionHandler.ClickHandler handler = (MediaDetailController.ActionHandler.ClickHandler) this.owner;
                    // Rank is passed as null here and in type 1, while types 2 and 3 pass
                    // media.getRank(); several other slots are always null.
                    handler.holder.fragment.mediaKey = MediaFactory.create(
                        this.media.getId(), null, this.title, this.subtitle,
                        this.description, ((VideoSource) this.sources.get(which)).url,
                        this.imageUrl, null, this.runtime, this.thumbnail, this.genres, this.releaseDate,
                        this.language, this.country, null, this.trailer,
                        this.media.getNewFlag(), this.quality, null, null,
                        this.server, this.year, this.season, handler.holder.fragment.sourceId,
                        this.media.getName(), this.score
                    );
                    // The new activity gets both the key and the Media, under "easyplex_media_key"
                    // and "movie".
                    Intent intent = new Intent(handler.holder.fragment.context, EasyPlexMainPlayer.class);
                    intent.putExtra("easyplex_media_key", handler.holder.fragment.mediaKey);
                    intent.putExtra("movie", this.media);
                    handler.holder.fragment.context.startActivity(intent);
                    return;
                }
            case 1:
                {
                    // The key goes on the fragment reached through the player's holder, and that
                    // fragment's sourceId is reused.
                    PlayerOwner playerOwner = (PlayerOwner) this.owner;
                    playerOwner.player.holder.fragment.mediaKey = MediaFactory.create(
                        this.media.getId(), null, this.title, this.subtitle,
                        this.description, ((VideoSource) this.sources.get(which)).url,
                        this.imageUrl, null, this.runtime, this.thumbnail, this.genres, this.releaseDate,
                        this.language, this.country, null, this.trailer,
                        this.media.getNewFlag(), this.quality, null, null,
                        this.server, this.year, this.season, playerOwner.player.holder.fragment.sourceId,
                        this.media.getName(), this.score
                    );
                    // This plays in place instead of starting a new screen; host.activity must be
                    // an EasyPlexMainPlayer or the cast throws.
                    PlayerHost host = playerOwner.player.holder.fragment;
                    ((EasyPlexMainPlayer) host.activity).playMedia(host.mediaKey);
                    return;
                }
            case 2:
                {
                    // sourceId is taken from the task's handler and the key is written back to it,
                    // so the handler keeps the key being played.
                    EpisodePlayerTask task = (EpisodePlayerTask) this.owner;
                    task.handler.mediaKey = MediaFactory.create(
                        this.media.getId(), null, this.title, this.subtitle,
                        this.description, ((VideoSource) this.sources.get(which)).url,
                        this.imageUrl, null, this.runtime, this.thumbnail, this.genres, this.releaseDate,
                        this.language, this.country, null, this.trailer,
                        this.media.getNewFlag(), this.quality, null, this.media.getRank(),
                        this.server, this.year, this.season, task.handler.sourceId,
                        this.media.getName(), this.score
                    );
                    // Same in-place playback as type 1, through the handler's activity.
                    MediaActionHandler actionHandler = task.handler;
                    ((EasyPlexMainPlayer) actionHandler.activity).playMedia(actionHandler.mediaKey);
                    return;
                }
            default:
                {
                    // Same flow as type 2, but the handler is reached through the callback.
                    MediaActionHandler.Callback callback = (MediaActionHandler.Callback) this.owner;
                    callback.handler.mediaKey = MediaFactory.create(
                        this.media.getId(), null, this.title, this.subtitle,
                        this.description, ((VideoSource) this.sources.get(which)).url,
                        this.imageUrl, null, this.runtime, this.thumbnail, this.genres, this.releaseDate,
                        this.language, this.country, null, this.trailer,
                        this.media.getNewFlag(), this.quality, null, this.media.getRank(),
                        this.server, this.year, this.season, callback.handler.sourceId,
                        this.media.getName(), this.score
                    );
                    MediaActionHandler actionHandler = callback.handler;
                    ((EasyPlexMainPlayer) actionHandler.activity).playMedia(actionHandler.mediaKey);
                    return;
                }
        }
    }
    
    /**
     * Used from the detail screen; this path opens a new player activity.
     */
    public QualityClickListener(MediaDetailController.ActionHandler.ClickHandler owner,
                                Media media, String title, String subtitle,
                                String description, ArrayList sources, String imageUrl,
                                Integer runtime, String thumbnail, String genres,
                                String releaseDate, String language, String country,
                                String trailer, int quality, String server,
                                Integer year, Integer season, float score) {
        // Each constructor assigns every final field, and only type and the owner's declared type
        // differ between them.
        super();
        this.type = 0;
        this.owner = owner;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.sources = sources;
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
    
    /**
     * Used when a player is already showing; the choice replaces what it plays.
     */
    public QualityClickListener(PlayerOwner owner,
                                Media media, String title, String subtitle,
                                String description, ArrayList sources, String imageUrl,
                                Integer runtime, String thumbnail, String genres,
                                String releaseDate, String language, String country,
                                String trailer, int quality, String server,
                                Integer year, Integer season, float score) {
        super();
        this.type = 1;
        this.owner = owner;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.sources = sources;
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
    
    /**
     * Builds a type 2 listener, whose key includes the media's rank.
     */
    public QualityClickListener(EpisodePlayerTask owner,
                                Media media, String title, String subtitle,
                                String description,
                                ArrayList sources, String imageUrl,
                                Integer runtime, String thumbnail, String genres, String releaseDate,
                                String language, String country, String trailer, int quality,
                                String server, Integer year, Integer season, float score) {
        super();
        this.type = 2;
        this.owner = owner;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.sources = sources;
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
    
    /**
     * Builds a type 3 listener; onClick reads the handler field of this callback.
     */
    public QualityClickListener(MediaActionHandler.Callback owner,
                                Media media, String title, String subtitle,
                                String description, ArrayList sources, String imageUrl,
                                Integer runtime, String thumbnail, String genres,
                                String releaseDate, String language, String country,
                                String trailer, int quality, String server,
                                Integer year, Integer season, float score) {
        super();
        this.type = 3;
        this.owner = owner;
        this.media = media;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.sources = sources;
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
