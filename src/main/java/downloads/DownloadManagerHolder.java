/*
 * Holds the app database handed in at construction, so download manager code can reach it.
 */
package downloads;

import com.thaidramapro.data.local.AppDatabase;

/**
 * Where the download manager keeps its downloads.
 */
public class DownloadManagerHolder {
    public final AppDatabase database;

    public DownloadManagerHolder(AppDatabase database) {
        this.database = database;
    }
}
