/*
 * A Room row of the download table. Room uses the empty constructor and public fields, while
 * callers use the @Ignore constructor to set all five columns at once.
 */
package com.thaidramapro.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A movie kept for download. */
@Entity(tableName = "download")
public class Download implements Serializable {

    /**
     * A text key, which must be non-null before insert.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String tmdbId;
    public String backdrop;
    public String title;
    public String extra;

    public Download() {
    }

    @Ignore
    public Download(String id, String tmdbId, String backdrop, String title, String extra) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.backdrop = backdrop;
        this.title = title;
        this.extra = extra;
    }
}
