package com.thaidramapro.data.local.entity;

import com.thaidramapro.data.model.credits.Cast;
import com.thaidramapro.data.model.genres.Genre;
import java.io.Serializable;
import java.util.List;
import seasons.SeasonGroup;
import servers.EpisodeInfo;

/** A movie, serie, anime or streaming channel as the API returns it. */
public class Media implements Serializable {

    private String id;
    private String name;
    private String title;
    private String originalName;
    private String description;
    private String overview;
    private String poster;
    private String posterPath;
    private String imagePath;
    private String backdropPath;
    private String imdbId;
    private String tmdbId;
    private String externalId;
    private String externalRef;
    private String releaseDate;
    private String firstAirDate;
    private String views;
    private String type;
    private String streamUrl;
    private String trailerUrl;
    private String genreName;
    private String country;
    private String language;
    private String runtime;
    private String year;
    private String mediaTitle;
    private String mediaSlug;
    private String contentImage;
    private String mediaPoster;
    private int premium;
    private int status;
    private int mediaType;
    private int kind;
    private int newFlag;
    private int newEpisodes;
    private int vip;
    private int isHot;
    private int highlight;
    private int seriesBadge;
    private int rewardStatus;
    private int streamType;
    private Object rank;
    private float rating;
    private float voteAverage;
    private List<Genre> genres;
    private List<Cast> cast;
    private List<SeasonGroup> seasons;
    private List<EpisodeInfo> videos;

    public String getId() {
        return id;
    }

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

    public List<EpisodeInfo> getVideos() {
        return videos;
    }

    public List<EpisodeInfo> getSources() {
        return videos;
    }

    public List<EpisodeInfo> getEpisodes() {
        return videos;
    }
}
