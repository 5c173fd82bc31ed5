package com.thaidramapro.data.local.entity;

import java.io.Serializable;

/** An anime in the watchlist. */
public class Animes implements Serializable {

    private String id;
    private String tmdbId;
    private String title;
    private String image;

    public Animes() {
    }

    public Animes(String id, String tmdbId, String title, String image) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }
}
