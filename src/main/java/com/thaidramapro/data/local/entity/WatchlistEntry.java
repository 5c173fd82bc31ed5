/*
 * A Room row of the watchlist table that holds only a text id; Room builds it through the
 * one-argument constructor.
 */
package com.thaidramapro.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A media id in the local watchlist. */
@Entity(tableName = "watchlist")
public class WatchlistEntry {

    @PrimaryKey
    @NonNull
    public String id;

    public WatchlistEntry(@NonNull String id) {
        this.id = id;
    }
}
