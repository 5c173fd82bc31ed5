package com.thaidramapro.data.local.entity;

import java.io.Serializable;

/** A serie in the watchlist. */
public class Series implements Serializable {

    private String id;
    private String tmdbId;
    private String title;
    private String image;

    public Series() {
    }

    public Series(String id, String tmdbId, String title, String image) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }
}
