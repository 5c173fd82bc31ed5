/*
 * A Room row of the series table. Room builds it through the no-arg constructor and fills the
 * public fields, while the @Ignore constructor lets code set all four values at once.
 */
package com.thaidramapro.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A serie in the watchlist. */
@Entity(tableName = "series")
public class Series implements Serializable {

    @PrimaryKey
    @NonNull
    public String id;
    public String tmdbId;
    public String title;
    public String image;

    public Series() {
    }

    @Ignore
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
