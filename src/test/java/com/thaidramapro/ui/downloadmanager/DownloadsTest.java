/*
 * Robolectric tests for the download flow: adding a download from the movie details dialog through
 * AddDownloadActivity, how the saved folder and the duplicate-replace preference shape the rows
 * written through DownloadDao, opening and removing a row in DownloadsActivity, and browsing with
 * FileManagerDialog in file and folder mode. Each test builds its activities directly and reads
 * results back from the database, the started intents or the picker's result. Preferences are
 * written through prefs() before the screen that reads them is built, and that order is what lets
 * a stored value take effect.
 */
package com.thaidramapro.ui.downloadmanager;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.thaidramapro.R;
import com.thaidramapro.data.local.dao.DownloadDao;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.thaidramapro.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.thaidramapro.ui.downloadmanager.ui.main.DownloadsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import app.media.TaggedCallback;
import app.ui.listeners.ActionClickListener;
import downloads.DownloadAdapter;
import backend.BackendServer;
import backend.CoreTestRule;
import license.LicenseKeys;

/** Adding a download from a details link, the downloads list and the file picker. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Every test downloads this address; the details screen is expected to offer the same one, and
     * the stored file name sample.mp4 matches its last path segment.
     */
    private static final String URL = "http://127.0.0.1:8089/media/sample.mp4";

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    @Test
    public void detailsDownloadStoresTheRowInTheChosenFolder() {
        Gson gson = new Gson();
        // The refresh is awaited to completion before the field is replaced, so it cannot
        // overwrite the settings parsed on the next line, which set enableDownload to 1.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"tmdbApiKey\":\"test\",\"appName\":\"Stream\",\"enableDownload\":1}", Settings.class);
        // commit() writes synchronously, so this value and the viewer session saved next are in
        // place before the details screen is built.
        prefs().putString(LicenseKeys.key(), "ok").commit();
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}", User.class));
        // The first seeded media entry, which the intent check below expects to be named First
        // Movie.
        Media media = gson.fromJson(BackendServer.store().getAsJsonArray("media").get(0), Media.class);
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, new Intent().putExtra("movie", media)).setup().get();
        // The download button is clicked only after the details screen reports its media loaded.
        await(() -> details.mediaLoaded);
        // The click opens a list dialog; choosing its first entry starts AddDownloadActivity,
        // whose intent is captured next.
        details.binding.buttonDownload.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent start = shadowOf(details).getNextStartedActivity();
        assertEquals("First Movie", start.getStringExtra("name"));
        // The captured intent is fed into AddDownloadActivity, so the URL and name the details
        // screen put in it are what this screen shows.
        AddDownloadActivity screen = Robolectric.buildActivity(AddDownloadActivity.class, start).setup().get();
        // With no save_downloads_in preference set, the folder field is expected to show the
        // repository's default path.
        String folder = AppComponent.get().settingsRepository().getDefaultPath();
        assertEquals(URL, text(screen, R.id.url_text));
        assertEquals(folder, text(screen, R.id.folder_text));
        screen.findViewById(R.id.add_download).performClick();
        // The screen finishing marks the add as done, after which one row is expected at index 0.
        await(screen::isFinishing);
        DownloadInfo row = dao().getAllInfos().get(0);
        assertEquals(URL, row.url);
        assertEquals("sample.mp4", row.fileName);
        assertEquals(folder, row.path);
    }

    @Test
    public void savedFolderAndDuplicateSwitchDecideThePathAndTheRows() {
        // apply() updates the in-memory preferences at once, so the screen built in add() already
        // reads /data/x.
        prefs().putString("save_downloads_in", "/data/x").apply();
        // Adding the same URL twice leaves one row while replace_duplicate_downloads is not false;
        // once it is set false, a third add keeps both, so the count goes from 1 to 2.
        add();
        add();
        assertEquals(1, dao().getAllInfos().size());
        assertEquals("/data/x", dao().getAllInfos().get(0).path);
        prefs().putBoolean("replace_duplicate_downloads", false).apply();
        add();
        assertEquals(2, dao().getAllInfos().size());
    }

    @Test
    public void rowMenuOpensTheFileAndRemoveDeletesRowAndFile() throws Exception {
        // A real temporary file lets the test see that removing the row also deletes it from disk.
        File file = Files.createTempFile("dl", ".mp4").toFile();
        // The seeded row names the file's folder and file name, which is what the open intent and
        // the delete act on.
        seed(file.getParent(), file.getName());
        DownloadsActivity screen = downloads();
        RecyclerView list = list(screen, R.id.recycler_downloads);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertTrue(holder instanceof DownloadAdapter.DownloadViewHolder);
        holder.itemView.findViewById(R.id.menu_button).performClick();
        // The popup item is driven through TaggedCallback with a RoboMenuItem for menu_open, using
        // the holder and the adapter's first item, rather than through the shown popup.
        new TaggedCallback((DownloadAdapter.DownloadViewHolder) holder, ((DownloadAdapter) list.getAdapter()).items.get(0)).onMenuItemClick(new RoboMenuItem(R.id.menu_open));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(file), open.getData());
        assertEquals("video/*", open.getType());
        // One click on remove deletes the file, the adapter item and the database row; all three
        // are checked.
        holder.itemView.findViewById(R.id.remove_button).performClick();
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(dao().getAllInfos().isEmpty());
        // An ActionClickListener built with null arguments is clicked on the list; the test passes
        // as long as that click does not throw.
        new ActionClickListener((DownloadAdapter.DownloadCallbacks) null, null).onClick(list);
    }

    @Test
    public void filePickerWalksFoldersAndReturnsTheChoice() throws Exception {
        // A folder with one subfolder and one file, listed below as .., sub, a.txt.
        File d = Files.createTempDirectory("d").toFile();
        new File(d, "sub").mkdir();
        new File(d, "a.txt").createNewFile();
        // Mode 0 selects a file: tapping a file sets RESULT_OK with its URI and finishes; mode 1,
        // used further down, ignores taps on files and returns the shown folder from
        // select_folder.
        FileManagerDialog picker = picker(d.getPath(), 0);
        assertEquals(List.of("..", "sub", "a.txt"), names(picker));
        click(picker, "sub");
        // The empty subfolder lists only the parent entry.
        assertEquals(List.of(".."), names(picker));
        click(picker, "..");
        // The .. entry goes back to d, checked through the navigator's location path.
        assertEquals(d.getPath(), picker.navigator.location.path);
        click(picker, "a.txt");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Uri.fromFile(new File(d, "a.txt")), shadowOf(picker).getResultIntent().getData());
        assertTrue(picker.isFinishing());

        FileManagerDialog folders = picker(d.getPath(), 1);
        click(folders, "a.txt");
        assertFalse(folders.isFinishing());
        // sub is deleted while the listing still shows it, so the tap gives the not-a-folder toast
        // instead of navigating.
        new File(d, "sub").delete();
        click(folders, "sub");
        assertEquals(new File(d, "sub").getPath() + " is not a folder", ShadowToast.getTextOfLatestToast());
        // select_folder returns d, since the failed navigation left the location unchanged.
        folders.findViewById(R.id.select_folder).performClick();
        assertEquals(Uri.fromFile(d), shadowOf(folders).getResultIntent().getData());

        // A start directory that does not exist is reported with a Permission denied toast.
        picker(new File(d, "missing").getPath(), 0);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    private static DownloadDao dao() {
        return AppComponent.get().database().downloadDao();
    }

    /**
     * Each add builds a fresh AddDownloadActivity with only the URL extra, so the folder comes
     * from preferences or the default, and waits for it to finish so its row is written before the
     * next call.
     */
    private void add() {
        AddDownloadActivity screen = Robolectric.buildActivity(AddDownloadActivity.class,
                new Intent().putExtra("url", URL)).setup().get();
        screen.findViewById(R.id.add_download).performClick();
        await(screen::isFinishing);
    }

    /**
     * A new editor per call; nothing is stored until the caller chains commit() or apply().
     */
    private static android.content.SharedPreferences.Editor prefs() {
        return AppComponent.get().settingsRepository().preferences.edit();
    }

    private void seed(String path, String fileName) {
        DownloadInfo info = new DownloadInfo("1", URL);
        // Path and file name are set after construction and together name the file the row's open
        // and remove act on.
        info.path = path;
        info.fileName = fileName;
        dao().addDownload(info, new ArrayList<>());
    }

    private static DownloadsActivity downloads() {
        DownloadsActivity screen = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        // Running queued main-thread work lets the list load and bind its rows before the test
        // reads holder 0.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * start_dir is where browsing begins and mode is 0 for file selection or 1 for folder
     * selection, as the tests use it.
     */
    private static FileManagerDialog picker(String dir, int mode) {
        return Robolectric.buildActivity(FileManagerDialog.class,
                new Intent().putExtra("start_dir", dir).putExtra("mode", mode)).setup().get();
    }

    private static List<String> names(FileManagerDialog picker) {
        List<String> names = new ArrayList<>();
        // Names come from the navigator's model, not from the views, so no layout is needed to
        // read them.
        picker.navigator.items.forEach(item -> names.add(item.name));
        return names;
    }

    private static void click(FileManagerDialog picker, String name) {
        RecyclerView list = list(picker, R.id.recycler_files);
        // The list is laid out by hand at 1000 by 2000 so its child rows exist, then a row is
        // matched by its title text.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no laid-out row has that title, including a row beyond the laid-out
        // area.
        throw new AssertionError("no row " + name);
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
