package com.thaidramapro.data.local.entity;

import java.io.Serializable;

/** A watched media or episode in the history. */
public class History implements Serializable {

    public String mediaId;
    public String episodeId;
    public String seasonId;
    private Integer id;
    private String title;
    private String poster;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }
}
