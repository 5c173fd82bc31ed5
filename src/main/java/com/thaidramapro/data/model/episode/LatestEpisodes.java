/*
 * A read-only model of a recent episode, with its playback link, source, embed value and genres.
 */
package com.thaidramapro.data.model.episode;

import com.thaidramapro.data.model.genres.Genre;
import java.io.Serializable;
import java.util.List;

/** A recently added episode. */
public class LatestEpisodes implements Serializable {

    /**
     * Boxed, so a missing id reads as null.
     */
    private Integer id;
    private String title;
    private String link;
    private String source;
    private String embed;
    /**
     * An int flag read as stored, which is 0 when never set.
     */
    private int extractorEnabled;
    /**
     * Season and episode numbers are strings, so they must be parsed before any arithmetic.
     */
    private String seasonNumber;
    private String episodeNumber;
    private List<Genre> genres;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getSource() {
        return source;
    }

    public String getEmbed() {
        return embed;
    }

    public int getExtractorEnabled() {
        return extractorEnabled;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public List<Genre> getGenres() {
        return genres;
    }
}
