/*
 * Plays media from the main BaseActivity screen. start() builds the activity and waits for six
 * featured cards and one latest episode. pick() scrolls to a featured card, presses its play
 * button and chooses a link from the list that follows. longPress() long-clicks the first latest
 * episode. Tests edit the store's JSON before start() and replace settings between picks. They
 * read each launched intent through next(), and player() serializes the player's media extra to
 * JSON so a title or resolved url can be searched for.
 */
package com.thaidramapro.ui.base;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.thaidramapro.R;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.activities.EmbedActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import dialog.DownloadDialog;

/**
 * Playing from the main screen: the featured cards' link lists, their resolved qualities
 * and a long press on a latest episode. Resolved links are the local
 * iplhd page, which lists 480p=u1 and 720p=u2.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedSelectionTest {
    private static final String IPLHD = "http://127.0.0.1:8089/hosts/iplhd/v/abc";
    /**
     * Adapter positions of featured cards in rv_featured, not media ids.
     */
    private static final int MOVIE = 0, SERIE = 1, STREAMING = 3;

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();
    private BaseActivity activity;

    @Before
    public void setUp() {
        // Every test starts with the series' first episode rated "8", set before settings load.
        episode().addProperty("rating", "8");
        AppComponent.get().settingsManager().refresh().blockingAwait();
    }

    @Test
    public void featuredLinksOpenTheEmbedOrPlayTheEpisode() {
        // Media 10 gets a trailer and a single type 1 link, which the streaming card plays in
        // EmbedActivity with that link.
        media("10").addProperty("trailerUrl", "t");
        media("10").add("videos", gson.fromJson("[{\"type\":1,\"link\":\"http://e/live\",\"server\":\"Live\"}]", JsonElement.class));
        start();
        pick(STREAMING, 0);
        Intent embed = next();
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://e/live", embed.getStringExtra("link"));

        // The series card's first link plays the episode, and its serialized media carries the
        // title S01E1 : Pilot.
        pick(SERIE, 0);
        assertTrue(player(next()).contains("S01E1 : Pilot"));
    }

    @Test
    public void resolvedFeaturedLinksListTheirQualities() {
        // The series episode's first video and media 1's only video both become resolvable
        // host-page links.
        episode().getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("playMode", 1);
        episode().getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("link", IPLHD);
        media("1").add("videos", gson.fromJson("[{\"playMode\":1,\"link\":\"" + IPLHD + "\",\"server\":\"Direct\"}]", JsonElement.class));
        start();
        pick(SERIE, 0); // no cast session: the picked quality starts the player (QualityClickListener kind 0)
        assertEquals("hosts-key", DownloadDialog.apiKey);
        // Index 0 is 480p, so the player media must carry u1.
        awaitList().getListView().performItemClick(null, 0, 0);
        assertTrue(player(next()).contains("\"u1\""));

        // defaultPlayer 1 replaces all settings; the movie card's 720p pick then opens a player
        // sheet instead of the player.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"defaultPlayer\":1}", Settings.class);
        pick(MOVIE, 0);
        awaitList().getListView().performItemClick(null, 1, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The external player gets u2 as its data; the same sheet's in-app button then starts the
        // player with u2.
        sheet.findViewById(R.id.mxPlayer).performClick();
        Intent mx = next();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("u2", mx.getDataString());
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertTrue(player(next()).contains("\"u2\""));
    }

    // The hosts API answers on the main thread: a link it can't resolve shows the error, one it resolves plays
    @Test
    public void hostsApiLinksShowTheErrorOrPlay() {
        // link is the store's own object, so changing its url between the two start() calls
        // changes what the second screen loads.
        JsonObject link = episode().getAsJsonArray("videos").get(0).getAsJsonObject();
        link.addProperty("playMode", 1);
        link.addProperty("link", "http://127.0.0.1:8089/hosts/unknown/1");
        start();
        pick(SERIE, 0);
        // The unknown host ends in the Error toast, which arrives later and so is awaited.
        await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        link.addProperty("link", "http://127.0.0.1:8089/hosts/seeded/1");
        start();
        pick(SERIE, 0);
        assertTrue(player(next()).contains("media/sample.mp4"));
    }

    @Test
    public void latestEpisodeLinksListSourcesOrResolveTheLink() {
        // The latest episode becomes a non-embed host link with the extractor enabled, so a long
        // press must resolve or list it.
        JsonObject episode = episode();
        episode.addProperty("embed", "0");
        episode.addProperty("link", IPLHD);
        episode.addProperty("extractorEnabled", 1);
        start();
        // qualityChoice 1 makes the long press list sources under "Select source"; source 0 plays
        // sample.mp4.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"qualityChoice\":1}", Settings.class);
        longPress();
        AlertDialog sources = awaitList();
        assertEquals("Select source", ((TextView) sources.findViewById(R.id.alertTitle)).getText().toString());
        sources.getListView().performItemClick(null, 0, 0);
        assertTrue(player(next()).contains("media/sample.mp4"));

        // With empty settings the long press resolves the link instead: index 0 is u1, played
        // through the sheet's in-app button.
        AppComponent.get().settingsManager().settings = new Settings();
        longPress();
        awaitList().getListView().performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertTrue(player(next()).contains("\"u1\""));

        // With the videos array emptied, the long press only toasts "Something went wrong".
        episode.add("videos", new com.google.gson.JsonArray());
        longPress();
        await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void start() {
        // Each call builds a new activity, so tests call it again after editing the store to load
        // the new data.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        await(() -> list(R.id.rv_featured).getAdapter().getItemCount() == 6 && list(R.id.rv_latest).getAdapter().getItemCount() == 1);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private JsonObject media(String id) {
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private JsonObject episode() {
        return media("20").getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject();
    }

    private void pick(int card, int link) {
        RecyclerView row = list(R.id.rv_featured);
        // Scrolls and then idles 100 ms so the card's holder is laid out;
        // findViewHolderForAdapterPosition returns null for a position with no holder.
        row.scrollToPosition(card);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.btn_play).performClick();
        awaitList().getListView().performItemClick(null, link, link);
    }

    private void longPress() {
        RecyclerView row = list(R.id.rv_latest);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row.findViewHolderForAdapterPosition(0).itemView.performLongClick();
    }

    private AlertDialog awaitList() {
        // Remembers the current latest dialog and waits for a different AlertDialog, so a list
        // left from an earlier pick is never returned.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent next() {
        // Polls with peek so nothing is consumed while waiting, then pops the queued intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String player(Intent intent) {
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        // Fails unless the intent targets EasyPlexMainPlayer, then returns its media extra as JSON
        // for substring checks.
        return gson.toJson(intent.getSerializableExtra("easyplex_media_key"));
    }
}
