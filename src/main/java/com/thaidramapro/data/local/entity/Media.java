/*
 * Models one media item and is shared between network responses and the favorites table. Room
 * stores the public fields as columns. The private @Ignore fields (rank, genres, cast, seasons,
 * videos, subtitles) live only in memory and come back null when a row is read from the table.
 * Getters return the fields unchanged, and several getter names read the same field.
 */
package com.thaidramapro.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.thaidramapro.data.model.credits.Cast;
import com.thaidramapro.data.model.genres.Genre;
import java.io.Serializable;
import java.util.List;
import seasons.SeasonGroup;
import servers.EpisodeInfo;

/** A movie, serie, anime or streaming channel as the API returns it; kept locally as a favourite. */
@Entity(tableName = "favorites")
public class Media implements Serializable {

    /**
     * A text primary key; FavoriteDao.delete matches on it alone.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String title;
    public String originalName;
    public String description;
    public String overview;
    public String poster;
    public String posterPath;
    public String imagePath;
    public String backdropPath;
    public String imdbId;
    public String tmdbId;
    public String externalId;
    public String externalRef;
    public String releaseDate;
    public String firstAirDate;
    public String views;
    public String type;
    public String streamUrl;
    public String trailerUrl;
    public String genreName;
    public String country;
    public String language;
    public String runtime;
    public String year;
    public String mediaTitle;
    public String mediaSlug;
    public String contentImage;
    public String mediaPoster;
    /**
     * Primitive ints and floats read 0 when never set, so a missing flag cannot be told apart from
     * an explicit 0.
     */
    public int premium;
    public int status;
    public int mediaType;
    public int kind;
    public int newFlag;
    public int newEpisodes;
    public int vip;
    public int isHot;
    public int highlight;
    public int seriesBadge;
    public int rewardStatus;
    public int streamType;
    /**
     * Typed Object, so callers must check its runtime type before use.
     */
    @Ignore
    private Object rank;
    /**
     * rating and voteAverage are separate floats, and neither is derived from the other.
     */
    public float rating;
    public float voteAverage;
    @Ignore
    private List<Genre> genres;
    @Ignore
    private List<Cast> cast;
    @Ignore
    private List<SeasonGroup> seasons;
    @Ignore
    private List<EpisodeInfo> videos;
    @Ignore
    private List<subtitles.Subtitle> subtitles;

    public String getId() {
        return id;
    }

    /**
     * May be null; MediaClickHandler then shows getTitle instead.
     */
    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getDescription() {
        return description;
    }

    public String getOverview() {
        return overview;
    }

    public String getPoster() {
        return poster;
    }

    /**
     * Returns posterPath, not poster; MediaClickHandler loads its image from here.
     */
    public String getPosterPath() {
        return posterPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalRef() {
        return externalRef;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getViews() {
        return views;
    }

    public String getType() {
        return type;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getYear() {
        return year;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getMediaSlug() {
        return mediaSlug;
    }

    public String getContentImage() {
        return contentImage;
    }

    public String getMediaPoster() {
        return mediaPoster;
    }

    public int getPremium() {
        return premium;
    }

    public int getStatus() {
        return status;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getKind() {
        return kind;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public int getVip() {
        return vip;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getHighlight() {
        return highlight;
    }

    public int getSeriesBadge() {
        return seriesBadge;
    }

    public int getRewardStatus() {
        return rewardStatus;
    }

    public int getStreamType() {
        return streamType;
    }

    public Object getRank() {
        return rank;
    }

    public float getRating() {
        return rating;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List<SeasonGroup> getSeasons() {
        return seasons;
    }

    public List<subtitles.Subtitle> getSubtitles() {
        return subtitles;
    }

    public List<EpisodeInfo> getVideos() {
        return videos;
    }

    /**
     * getVideos, getSources and getEpisodes all return the same videos list, so a change made
     * through one is seen through all three.
     */
    public List<EpisodeInfo> getSources() {
        return videos;
    }

    public List<EpisodeInfo> getEpisodes() {
        return videos;
    }
}
