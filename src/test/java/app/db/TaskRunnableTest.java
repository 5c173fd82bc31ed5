/*
 * Runs TaskRunnable, which saves a download record and its headers into the download manager's
 * database. The replace-duplicates preference decides whether a new download with an existing url
 * removes the old one. The holder is wired by hand with the app's settings repository and download
 * manager. column() reads the first column of each result row so the tables can be compared as
 * string lists.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import com.thaidramapro.R;
import com.thaidramapro.data.local.AppDatabase;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadHeader;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.injection.AppComponent;
import downloads.DownloadManagerHolder;
import settings.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * Every download in the test uses this url, so each one after the first counts as a duplicate.
     */
    private static final String URL = "http://127.0.0.1:8089/media/sample.mp4";

    /**
     * A single User-Agent header. Its value marks which run wrote it, so each header row can be
     * traced back to its download.
     */
    private static ArrayList<DownloadHeader> headers(String userAgent) {
        DownloadHeader header = new DownloadHeader();
        header.name = "User-Agent";
        header.value = userAgent;
        ArrayList<DownloadHeader> list = new ArrayList<>();
        list.add(header);
        return list;
    }

    private static List<String> column(AppDatabase database, String sql) {
        List<String> values = new ArrayList<>();
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor cursor = database.query(sql, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    @Test
    public void savingADownloadReplacesOrAddsByThePreference() {
        Application app = RuntimeEnvironment.getApplication();
        AddDownloadHolder holder = new AddDownloadHolder();
        SettingsRepository settings = AppComponent.get().settingsRepository();
        DownloadManagerHolder downloadManager = AppComponent.get().downloadManager();
        // Assigned directly because the holder is built outside any injection.
        holder.settings = settings;
        holder.downloadManager = downloadManager;
        AppDatabase database = downloadManager.database;

        // Unset preference: a second download of the same url replaces the first.
        new TaskRunnable(holder, new DownloadInfo("a", URL), headers("first")).run();
        new TaskRunnable(holder, new DownloadInfo("b", URL), headers("second")).run();
        // The header table holds only "b:second", so replacing a download also removed the header
        // row for "a".
        assertEquals(List.of("b"), column(database, "SELECT id FROM download_info"));
        assertEquals(List.of("b:second"), column(database, "SELECT infoId || ':' || value FROM download_header"));

        // commit() writes synchronously, so the next run already sees false.
        settings.preferences.edit()
                .putBoolean(app.getString(R.string.pref_key_replace_duplicate_downloads), false).commit();
        new TaskRunnable(holder, new DownloadInfo("c", URL), headers("third")).run();
        // ORDER BY fixes the list order: with replacing off, b stays and c is added next to it.
        assertEquals(List.of("b", "c"), column(database, "SELECT id FROM download_info ORDER BY id"));
        assertEquals(List.of("b:second", "c:third"),
                column(database, "SELECT infoId || ':' || value FROM download_header ORDER BY infoId"));
    }
}
