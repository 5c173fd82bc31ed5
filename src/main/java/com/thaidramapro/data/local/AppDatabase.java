/*
 * Declares the Room database. Room generates the subclass that implements each abstract DAO
 * getter, and the entities list fixes which tables exist. The download, download_info and
 * download_header tables are all reached through DownloadDao, and the watchlist table through
 * WatchlistDao. The version is 1 and no schema is exported, so any change to an entity's columns
 * needs the version raised together with a migration or a destructive fallback on the builder.
 */
package com.thaidramapro.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.thaidramapro.data.local.dao.AnimeDao;
import com.thaidramapro.data.local.dao.DownloadDao;
import com.thaidramapro.data.local.dao.FavoriteDao;
import com.thaidramapro.data.local.dao.HistoryDao;
import com.thaidramapro.data.local.dao.ResumeDao;
import com.thaidramapro.data.local.dao.SeriesDao;
import com.thaidramapro.data.local.dao.WatchlistDao;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Download;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.data.local.entity.WatchlistEntry;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadHeader;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

/**
 * The app's local store: favourites, libraries, watchlist, history, resume points and downloads.
 */
@Database(entities = {Media.class, Animes.class, Series.class, WatchlistEntry.class, History.class, Resume.class,
        Download.class, DownloadInfo.class, DownloadHeader.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Reaches the favorites table, whose rows are Media.
    public abstract FavoriteDao favoriteDao();

    public abstract AnimeDao animeDao();

    public abstract SeriesDao seriesDao();

    public abstract WatchlistDao watchlistDao();

    public abstract HistoryDao historyDao();

    public abstract ResumeDao resumeDao();

    public abstract DownloadDao downloadDao();
}
