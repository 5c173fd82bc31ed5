/*
 * A Room row of the history table. The pair id and type is the key, so one id can hold one row per
 * type.
 */
package com.thaidramapro.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

/** A watched media or episode in the history; type "1" is a serie, "anime" an anime. */
@Entity(tableName = "history", primaryKeys = {"id", "type"})
public class History implements Serializable {

    // Not part of the key; HistoryDao.deleteByMediaId clears rows by this value.
    public String mediaId;
    public String episodeId;
    public String seasonId;
    @NonNull
    public Integer id;
    @NonNull
    public String type;
    public String title;
    public String poster;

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
