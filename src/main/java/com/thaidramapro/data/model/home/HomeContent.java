/*
 * A read-only holder for the home response: featured entries, rows of Media, and two rows of
 * LatestEpisodes, one for episodes and one for anime episodes.
 */
package com.thaidramapro.data.model.home;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.data.model.featureds.Featured;
import java.io.Serializable;
import java.util.List;

/** The main screen's rows, as the home endpoint returns them. */
public class HomeContent implements Serializable {

    /**
     * This class never assigns its fields, so each list is null unless filled from outside; check
     * before iterating.
     */
    private List<Featured> featured;
    private List<Media> pinned;
    private List<Media> top;
    private List<Media> movies;
    private List<Media> series;
    private List<Media> animes;
    private List<Media> mixed;
    /**
     * These rows use LatestEpisodes, not Media, so their items carry season and episode numbers.
     */
    private List<LatestEpisodes> latestEpisodes;
    private List<LatestEpisodes> latestAnimeEpisodes;

    public List<Featured> getFeatured() {
        return featured;
    }

    public List<Media> getPinned() {
        return pinned;
    }

    public List<Media> getTop() {
        return top;
    }

    public List<Media> getMovies() {
        return movies;
    }

    public List<Media> getSeries() {
        return series;
    }

    public List<Media> getAnimes() {
        return animes;
    }

    public List<Media> getMixed() {
        return mixed;
    }

    public List<LatestEpisodes> getLatestEpisodes() {
        return latestEpisodes;
    }

    public List<LatestEpisodes> getLatestAnimeEpisodes() {
        return latestAnimeEpisodes;
    }
}
