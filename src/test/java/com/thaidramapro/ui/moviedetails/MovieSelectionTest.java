/*
 * Tests for picking a source on the movie details screen and for the player sheet's rows. setUp
 * loads the settings, stores a user and a licence, attaches three sources to media 1 in the server
 * store and opens the details screen with that media. It then swaps in a default Settings object,
 * so each test starts with every flag at its default and sets its own through settings. pick taps
 * play and then the given row of the source dialog. awaitList waits for a dialog newer than the
 * current one. assertPlayer checks that the player intent carries a media key whose JSON contains
 * the expected URL.
 */
package com.thaidramapro.ui.moviedetails;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.activities.EmbedActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import common.PlaybackSettings;
import license.LicenseKeys;

/**
 * Picking a movie's source on its details screen (PlayHandler) and the player
 * sheet's rows. Media 1's links: 0 an embed page with a referer, 1 a link that resolves to
 * two qualities, 2 a plain file.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieSelectionTest {
    /**
     * This is the local backend root; links built from it point at paths the test server answers.
     */
    private static final String HOST = "http://127.0.0.1:8089/";

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();
    private MovieDetailsActivity screen;

    @Before
    public void setUp() {
        AppComponent.get().settingsManager().refresh().blockingAwait();
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}", User.class));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        // The order is significant: pick(n) taps row n of the source list, which follows this
        // array.
        JsonArray videos = gson.fromJson("[{\"type\":1,\"link\":\"http://e/1\",\"referer\":\"R\",\"server\":\"Embed\"},"
                + "{\"playMode\":1,\"link\":\"" + HOST + "hosts/iplhd/v/abc\",\"server\":\"Direct\"},"
                + "{\"link\":\"" + HOST + "media/sample.mp4\",\"server\":\"Main\"}]", JsonArray.class);
        Media movie = null;
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals("1")) {
                // The sources are also written into the store's JSON, so server answers about
                // media 1 include them.
                item.getAsJsonObject().add("videos", videos);
                movie = gson.fromJson(item, Media.class);
            }
        }
        screen = Robolectric.buildActivity(MovieDetailsActivity.class, new Intent().putExtra("movie", movie)).setup().get();
        await(() -> screen.mediaLoaded);
        // The reset happens only after the screen has loaded, so loading uses the server settings
        // while the taps that follow see only defaults.
        AppComponent.get().settingsManager().settings = new Settings();
    }

    @Test
    public void sourceListOpensTheEmbedPageTheSheetOrThePlayer() {
        pick(0);
        Intent embed = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://e/1", embed.getStringExtra("link"));
        // The embed source's referer is kept in the static PlaybackSettings.referer, not in the
        // intent.
        assertEquals("R", PlaybackSettings.referer);

        pick(2);
        // With default settings, a plain file skips the sheet and goes straight to the player.
        assertPlayer(shadowOf(screen).getNextStartedActivity(), HOST + "media/sample.mp4");
    }

    @Test
    public void resolvedQualitiesPlayInTheAppOrOpenTheSheet() {
        pick(1);
        // The link's qualities arrive asynchronously, so the test waits for a new dialog to list
        // them.
        AlertDialog qualities = awaitList();
        assertEquals("480p", qualities.getListView().getAdapter().getItem(0));
        qualities.getListView().performItemClick(null, 0, 0);
        assertPlayer(shadowOf(screen).getNextStartedActivity(), "u1");

        // With defaultPlayer set, picking a quality opens the player sheet instead of starting
        // playback.
        settings("{\"defaultPlayer\":1}");
        pick(1);
        awaitList().getListView().performItemClick(null, 1, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertPlayer(shadowOf(screen).getNextStartedActivity(), "u2");
        // Choosing a player in the sheet also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void sheetRowsOpenEachPlayerOrItsStorePage() {
        // playerMode makes even the plain file open the sheet. The userAgent travels to the
        // external player in a header bundle.
        settings("{\"playerMode\":1,\"userAgent\":\"UA\"}");
        pick(2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mxPlayer).performClick();
        assertEquals("com.mxtech.videoplayer.ad", shadowOf(screen).getNextStartedActivity().getPackage());
        sheet.findViewById(R.id.webCast).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertNull(web.getPackage());
        assertEquals("video/*", web.getType());

        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = shadowOf(screen).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("UA", vlc.getBundleExtra("android.media.intent.extra.HTTP_HEADERS").getString("User-Agent"));
        assertFalse(sheet.isShowing());
        // The row above dismissed the sheet, so it is shown again to test its close button.
        sheet.show();
        sheet.findViewById(R.id.bt_close).performClick();
        assertFalse(sheet.isShowing());

        // With checkActivities on, starting an intent that no activity resolves throws, which
        // drives the fallbacks checked below.
        shadowOf(screen.getApplication()).checkActivities(true);
        android.content.pm.ResolveInfo store = new android.content.pm.ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Only the store page for that player package is made resolvable, so its row opens the
        // store. The web-cast intent resolves nowhere and ends in the no_video_app toast.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=org.videolan.vlc")), store);
        sheet.findViewById(R.id.vlc).performClick();
        assertEquals("market://details?id=org.videolan.vlc", shadowOf(screen).getNextStartedActivity().getDataString());
        sheet.findViewById(R.id.webCast).performClick();
        assertEquals(screen.getString(R.string.no_video_app), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void streamingSourcePlaysInTheApp() {
        // A live channel built inline with one source, played from the streaming details screen.
        Media channel = gson.fromJson("{\"id\":\"10\",\"title\":\"Live\",\"videos\":[{\"link\":\"" + HOST + "live.m3u8\",\"server\":\"Live\"}]}", Media.class);
        StreamingetailsActivity live = Robolectric.buildActivity(StreamingetailsActivity.class,
                new Intent().putExtra("movie", channel)).setup().get();
        live.findViewById(R.id.buttonPlay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertPlayer(shadowOf(live).getNextStartedActivity(), HOST + "live.m3u8");
    }

    private void settings(String json) {
        AppComponent.get().settingsManager().settings = gson.fromJson(json, Settings.class);
    }

    /**
     * The source index equals the row position in the source dialog.
     */
    private void pick(int source) {
        screen.binding.buttonPlay.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, source, source);
    }

    private AlertDialog awaitList() {
        // The current dialog is captured first, so the wait ends only when a different dialog is
        // shown.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != before);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertPlayer(Intent intent, String url) {
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getSerializableExtra("easyplex_media_key"));
        // The media key is serialised to JSON and searched for the URL, so the test does not
        // depend on which field holds the URL.
        assertTrue(new Gson().toJson(intent.getSerializableExtra("easyplex_media_key")).contains(url));
    }
}
