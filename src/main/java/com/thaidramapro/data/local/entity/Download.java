package com.thaidramapro.data.local.entity;

import java.io.Serializable;

/** A movie kept for download. */
public class Download implements Serializable {

    private String id;
    private String tmdbId;
    private String backdrop;
    private String title;
    private String extra;

    public Download() {
    }

    public Download(String id, String tmdbId, String backdrop, String title, String extra) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.backdrop = backdrop;
        this.title = title;
        this.extra = extra;
    }
}
