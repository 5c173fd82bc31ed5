/*
 * Room row for one name/value request header; Room assigns rowId on insert, and infoId links the
 * header to the id of a DownloadInfo row.
 */
package com.thaidramapro.ui.downloadmanager.core.model.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One request header of a download (infoId is its DownloadInfo's id). */
@Entity(tableName = "download_header")
public class DownloadHeader {

    @PrimaryKey(autoGenerate = true)
    public long rowId;
    public String infoId;
    public String name;
    public String value;
}
