/*
 * Room row for one download, keyed by a string id the caller supplies; url is set at construction,
 * while path and fileName are filled in later by callers.
 */
package com.thaidramapro.ui.downloadmanager.core.model.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A download to run: its id and the address it fetches. */
@Entity(tableName = "download_info")
public class DownloadInfo {

    @PrimaryKey
    @NonNull
    public String id;
    public String url;
    public String path;
    public String fileName;

    public DownloadInfo(@NonNull String id, String url) {
        this.id = id;
        this.url = url;
    }
}
