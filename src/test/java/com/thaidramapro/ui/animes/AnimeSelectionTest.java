/*
 * Checks where picking a link from an anime episode row leads. pick() rebuilds the screen for
 * anime 30 under the given settings, binds the first row, clicks its play or download button and
 * picks link 0 from the list. It returns whatever activity that started, or null. Between picks,
 * tests edit the single stored video through link(), so each pick sees the new type, externalFlag,
 * playMode or link. The quality case feeds hand-built VideoSource lists into the adapter's
 * DialogStreamHolder callback.
 */
package com.thaidramapro.ui.animes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.DetailsAdapter;
import ads.DialogStreamHolder;
import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import license.LicenseKeys;
import video.VideoSource;

/** Source and quality selection on the anime screen (seed anime 30, one episode with one link). */
@RunWith(RobolectricTestRunner.class)
public class AnimeSelectionTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();
    /**
     * Screen built by the latest pick(); tests read its started intents and strings after pick
     * returns.
     */
    private AnimeDetailsActivity a;

    @Before
    public void setUp() {
        // pick() replaces these settings each time, so only the license preference and free user 7
        // carry over into the tests.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}", User.class));
    }

    // The row's download list downloads a plain link, and a direct one's picked quality once resolved
    @Test
    public void downloadLinkListRoutesEachKind() {
        // A plain link with downloads enabled goes straight to AddDownloadActivity, with the link
        // itself as the url extra.
        Intent download = pick("\"enableDownload\":1", R.id.downloadButton);
        assertEquals(AddDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", download.getStringExtra("url"));
        // externalFlag 1 opens the link outside the app with ACTION_VIEW instead of downloading
        // it.
        link().addProperty("externalFlag", 1);
        assertEquals(Intent.ACTION_VIEW, pick("\"enableDownload\":1", R.id.downloadButton).getAction());
        // type 1, with externalFlag still set, can't be downloaded: nothing is started and
        // about_no_stream_download is toasted.
        link().addProperty("type", 1);
        assertEquals(null, pick("\"enableDownload\":1", R.id.downloadButton));
        assertEquals(a.getString(R.string.about_no_stream_download), ShadowToast.getTextOfLatestToast());
        // Back to type 0 with no external flag, and playMode 1 on a host page link, so the link is
        // resolved into qualities before anything downloads.
        link().addProperty("type", 0);
        link().addProperty("externalFlag", 0);
        link().addProperty("playMode", 1);
        link().addProperty("link", "http://127.0.0.1:8089/hosts/iplhd/v/abc");
        // Both streamMode values must end the same way: a two-item quality list where index 1
        // downloads url "u2".
        for (String streamMode : new String[]{"0", "1"}) {
            pick("\"enableDownload\":1,\"streamMode\":" + streamMode, R.id.downloadButton);
            // Resolution finishes later, so the test waits for an AlertDialog whose list already
            // holds both qualities.
            CoreTestRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            download = shadowOf(a).getNextStartedActivity();
            assertEquals(AddDownloadActivity.class.getName(), download.getComponent().getClassName());
            assertEquals("u2", download.getStringExtra("url"));
            // Clears dialogs so the next round's await can't match the list from this round.
            ShadowDialog.reset();
        }
    }

    @Test
    public void rowLinkPlaysEmbedsOrShowsTheSheet() {
        // With base settings, the play button's first link starts the in-app player directly.
        assertEquals(EasyPlexMainPlayer.class.getName(), pick("", R.id.playButton).getComponent().getClassName());
        // dialogMode 1 starts nothing and shows a player sheet. Its external player button must
        // start an intent for another package with a headers bundle holding User-Agent, and must
        // close the sheet.
        assertEquals(null, pick("\"dialogMode\":1", R.id.playButton));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = shadowOf(a).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertTrue(vlc.getBundleExtra("headers").containsKey("User-Agent"));
        assertFalse(sheet.isShowing());
        // type 1 marks an embed link, which plays in EmbedActivity with the raw link as its extra.
        link().addProperty("type", 1);
        Intent embed = pick("", R.id.playButton);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", embed.getStringExtra("link"));
    }

    @Test
    public void resolvedQualitiesArePickedThenPlayed() {
        // playMode 1 makes the row resolve the link; the test skips a real resolution and calls
        // the adapter's download dialog callback itself.
        link().addProperty("playMode", 1);
        pick("", R.id.playButton);
        DialogStreamHolder holder = (DialogStreamHolder) ((DetailsAdapter) a.binding.recyclerViewEpisodes.getAdapter()).downloadDialog.callback;
        // Two sources, 480p then 720p; list index 1 is 720p, and picking it starts the in-app
        // player.
        ArrayList<VideoSource> l = new ArrayList<>();
        for (String q : new String[]{"480p", "720p"}) {
            VideoSource s = new VideoSource();
            s.quality = q;
            s.url = "http://h/" + q;
            l.add(s);
        }
        holder.onSourcesLoaded(l, true);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("720p", list.getListView().getAdapter().getItem(1));
        list.getListView().performItemClick(null, 1, 1);
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A null list must toast "NULL" and onError must toast "Error"; neither case starts an
        // activity.
        holder.onSourcesLoaded(null, true);
        assertEquals("NULL", ShadowToast.getTextOfLatestToast());
        holder.onError();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen with the settings, clicks the row button and picks link 0; returns the started intent. */
    private Intent pick(String settings, int button) {
        // Unlike the details tests, no appUrl is set here; an empty argument adds no field.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"appName\":\"Stream\"" + (settings.isEmpty() ? "" : "," + settings) + "}", Settings.class);
        Media media = gson.fromJson(anime(), Media.class);
        a = Robolectric.buildActivity(AnimeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("movie", media)).setup().get();
        // Waits until either the episode adapter exists or the season listener is set; in the
        // second case season 0 is selected by hand to build the list.
        CoreTestRule.await(() -> a.binding.recyclerViewEpisodes.getAdapter() != null || a.binding.seasonsSpinner.getOnItemSelectedListener() != null);
        if (a.binding.recyclerViewEpisodes.getAdapter() == null) {
            a.binding.seasonsSpinner.getOnItemSelectedListener().onItemSelected(a.binding.seasonsSpinner, null, 0, 0);
        }
        RecyclerView list = a.binding.recyclerViewEpisodes;
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Runs posted work so any activity start is queued; getNextStartedActivity returns null
        // when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Returns the object held in the store, not a copy, so edits through it or link() change what
     * the next pick loads.
     */
    private static JsonObject anime() {
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals("30")) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError();
    }

    /**
     * First video of the first episode in the first season of anime 30.
     */
    private static JsonObject link() {
        return anime().getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject()
                .getAsJsonArray("videos").get(0).getAsJsonObject();
    }
}
