/*
 * Exercises MediaRepository and its DAOs against the app's database, checking what queries emit
 * and which rows remain. setUp swaps Architecture Components' task executor for one that runs
 * every task on the calling thread and claims to be the main thread, so Room queries and LiveData
 * posts finish before the next line. values() observes a LiveData forever and gathers every
 * emission into a list, which is filled at once and grows when later writes change the query's
 * result. tearDown closes the database and restores the executor, so no test sees another's
 * delegate.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.thaidramapro.data.local.AppDatabase;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Download;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadHeader;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.injection.AppComponent;
import gd.WatchlistRepository;

@RunWith(RobolectricTestRunner.class)
public class MediaRepositoryTest {

    private AppDatabase database;
    private MediaRepository repository;

    @Before
    public void setUp() {
        // Room's queries and LiveData posts run inline, so each emission is there at once.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // The database and repository come from the app component, so tests see the same rows as
        // the repository.
        database = AppComponent.get().database();
        repository = AppComponent.get().mediaRepository();
    }

    @After
    public void tearDown() {
        database.close();
        // Restores the default executor after each test.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void resumeOfTheIdIsEmittedAndAnUnknownIdGivesNull() {
        Resume resume = new Resume();
        resume.id = 42;
        resume.position = 300;
        database.resumeDao().insert(resume);

        // The saved row comes back once, with its position of 300.
        List<Resume> found = values(repository.getResumeById(42));
        assertEquals(1, found.size());
        assertEquals(Integer.valueOf(300), found.get(0).getPosition());
        // An id with no saved row emits a single null, not an empty list.
        assertEquals(Collections.singletonList(null), values(repository.getResumeLiveData(7)));
    }

    @Test
    public void historyItemIsReEmittedWhenItsRowIsReplaced() {
        database.historyDao().insert(history("First"));
        // The lookup is by id and type: id 5 with type "1" finds the row.
        List<History> seen = values(repository.historyDao.getHistoryItem(5, "1"));
        // The same id under another type finds nothing and emits null.
        assertEquals(Collections.singletonList(null), values(repository.historyDao.getHistoryItem(5, "anime")));

        // Inserting a row with the same id replaces it, and the observer of the earlier query
        // receives the new row.
        database.historyDao().insert(history("Second"));
        assertEquals("First", seen.get(0).getTitle());
        assertEquals("Second", seen.get(seen.size() - 1).getTitle());
    }

    @Test
    public void favouritesAnimesAndSeriesAreAddedAndRemoved() {
        Media media = new Media();
        media.id = "9";
        // The media's string id "9" is what the integer checks below look up.
        repository.addFavorite(media);
        // One addFavorite makes all three checks true for id 9.
        assertTrue(repository.isFavorite(9));
        assertTrue(repository.isMediaFavorite(9));
        assertTrue(repository.isInWatchlist(9));
        repository.removeFavorite(media);
        assertFalse(repository.isFavorite(9));

        Animes animes = new Animes("3", "30", "An anime", "a.jpg");
        // The first constructor argument, "3", is the id the watchlist check uses.
        repository.addAnime(animes);
        assertTrue(repository.isAnimeInWatchlist(3));
        repository.animeDao.delete(animes);
        assertFalse(repository.isAnimeInWatchlist(3));
        // After the delete, the list of all animes is emitted once, empty.
        assertEquals(Collections.singletonList(Collections.emptyList()), values(repository.animeDao.getAll()));

        Series series = new Series("4", "40", "A serie", "s.jpg");
        repository.addSeries(series);
        assertTrue(repository.isMovieInWatchlist(4));
        repository.removeSeries(series);
        assertFalse(repository.isMovieInWatchlist(4));
    }

    @Test
    public void watchlistIdIsAddedThroughTheDaoAndRemovedThroughTheRepository() {
        WatchlistRepository watchlist = AppComponent.get().watchlistRepository();
        // The add emits true once stored, and exists then finds the id.
        assertTrue(watchlist.dao.add("9").blockingFirst());
        assertTrue(watchlist.dao.exists("9"));
        // Removed through the repository, the id is then gone from the dao.
        watchlist.remove("9").blockingFirst();
        assertFalse(watchlist.dao.exists("9"));
    }

    @Test
    public void downloadsAreFoundByIdAndReplacedByUrl() {
        assertFalse(repository.downloadDao.hasDownload(9));
        // hasDownload finds the download by the id given as its first argument.
        repository.downloadDao.insert(new Download("9", "90", "b.jpg", "A movie", null));
        assertTrue(repository.downloadDao.hasDownload(9));

        repository.downloadDao.addDownload(new DownloadInfo("a", "http://host/v.mp4"), headers());
        // Replacing with the same url leaves one info row, and its header now belongs to "b".
        repository.downloadDao.replaceDownload(new DownloadInfo("b", "http://host/v.mp4"), headers());
        assertEquals(1, count("SELECT COUNT(*) FROM download_info"));
        assertEquals(1, count("SELECT COUNT(*) FROM download_header WHERE infoId = 'b'"));
        // addDownload with the same url keeps both rows, so only replaceDownload removes the one
        // with that url.
        repository.downloadDao.addDownload(new DownloadInfo("c", "http://host/v.mp4"), headers());
        assertEquals(2, count("SELECT COUNT(*) FROM download_info"));
        assertEquals(2, count("SELECT COUNT(*) FROM download_header"));
    }

    private static History history(String title) {
        History history = new History();
        // The same id for every call, so a second insert replaces the first.
        history.id = 5;
        history.type = "1";
        history.title = title;
        return history;
    }

    private static ArrayList<DownloadHeader> headers() {
        DownloadHeader header = new DownloadHeader();
        header.name = "Referer";
        header.value = "http://host/";
        ArrayList<DownloadHeader> headers = new ArrayList<>();
        headers.add(header);
        return headers;
    }

    private int count(String sql) {
        // Reads the first column of the first row of a count query and closes the cursor.
        try (Cursor cursor = database.query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static <T> List<T> values(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        // The observer is never removed, so later emissions keep being added to the list.
        liveData.observeForever(values::add);
        return values;
    }
}
