/*
 * Gives Room access to the download table and to download_info rows with their download_header
 * rows. The two @Transaction methods keep an info and its headers together: addDownload stores
 * them, and replaceDownload first removes earlier entries with the same url. Plain @Insert aborts
 * on a key clash, so a duplicate info id fails and rolls the whole transaction back.
 */
package com.thaidramapro.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.thaidramapro.data.local.entity.Download;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadHeader;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DownloadDao {

    @Query("SELECT EXISTS(SELECT 1 FROM download WHERE id = :id)")
    public abstract boolean hasDownload(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Download download);

    @Insert
    abstract void insertInfo(DownloadInfo info);

    @Insert
    abstract void insertHeaders(List<DownloadHeader> headers);

    @Query("DELETE FROM download_header WHERE infoId IN (SELECT id FROM download_info WHERE url = :url)")
    abstract void deleteHeadersOfUrl(String url);

    @Query("DELETE FROM download_info WHERE url = :url")
    abstract void deleteInfosOfUrl(String url);

    @Query("SELECT * FROM download_info")
    public abstract List<DownloadInfo> getAllInfos();

    @Query("DELETE FROM download_info WHERE id = :id")
    public abstract void deleteInfo(String id);

    /**
     * Stores the download and its request headers.
     */
    @Transaction
    public void addDownload(DownloadInfo info, ArrayList<DownloadHeader> headers) {
        // insertInfo returns nothing, so info.id must already be set by the caller; the headers
        // below copy it as their link.
        insertInfo(info);
        if (headers != null) {
            for (DownloadHeader header : headers) {
                // Links each header to its info before the insert; a header stored without this
                // link would match no info.
                header.infoId = info.id;
            }
            insertHeaders(headers);
        }
    }

    /**
     * Drops every stored download of the same url, with its headers, then stores this one.
     */
    @Transaction
    public void replaceDownload(DownloadInfo info, ArrayList<DownloadHeader> headers) {
        // Headers are deleted first because their delete finds infos by url; deleting the infos
        // first would leave those headers behind.
        deleteHeadersOfUrl(info.url);
        deleteInfosOfUrl(info.url);
        addDownload(info, headers);
    }
}
