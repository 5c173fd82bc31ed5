/*
 * Drives the series screen and the episode screen under Robolectric against the local backend
 * supplied by CoreTestRule, reading results off the activity's binding and the intents it starts.
 * Every test runs setUp first, which loads settings, stores the licence key and signs in user 7.
 * open then builds the series screen from an entry of the backend store and blocks until the
 * screen has loaded or closed itself. Some tests edit the store entry or the settings before
 * opening, and open reads the entry afresh on each call, so those edits shape what the screen is
 * handed.
 */
package com.thaidramapro.ui.vallevo;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.episode.LatestEpisodes;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.trailer.TrailerPreviewActivity;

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
import license.LicenseKeys;
import media.MediaFactory;
import utils.MediaUtils;
import vallevo.ads.DownloadDialogHelper;

/**
 * The series screen as a series card opens it: extra "movie" holding seed media 20 ("First Series",
 * Drama, seasons "Season 1" (2 episodes) and "Season 2", TMDB id 200 whose credits are "Bob Actor");
 * related to it is series 21. And the episode screen opened from outside with extra "episode".
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesScreensTest {

    /**
     * Supplies the backend whose store json reads, and the await helper used throughout.
     */
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        // Loads settings from the backend and blocks until done, so the screen built later starts
        // with them; settings() overwrites this object in the tests that need other fields.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        // Without this key the screen closes itself, which withoutAStoredLicenceTheScreenFinishes
        // shows by clearing it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        // Signs in user 7; the resume row in seasonRowsShowTheirResume carries the same user id so
        // that the screen matches it.
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}", User.class));
    }

    @Test
    public void fillsTheScreenAndTheRelatedRow() {
        ValleVoActivity a = open("20");
        assertEquals("First Series", a.binding.textTitle.getText().toString());
        assertEquals("Seasons: 2", a.binding.textSeasons.getText().toString());
        assertEquals(2, a.binding.seasonsSpinner.getCount());
        assertEquals("Drama", a.binding.textGenre.getText().toString());
        assertEquals(3.5f, a.binding.ratingBar.getRating(), 0.01f);
        assertEquals("Mar 04, 2021", a.binding.textReleaseDate.getText().toString());
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, a.binding.scrollView.getVisibility());
        // The related row is filled after the screen shows, so its adapter is awaited before the
        // count is read; its one item is series 21.
        await(() -> a.binding.recyclerViewRelated.getAdapter() != null);
        assertEquals(1, a.binding.recyclerViewRelated.getAdapter().getItemCount());
        assertEquals(View.GONE, a.binding.noResults.getVisibility());
        assertFalse(a.isFinishing());
        // Pressing back is what turns isFinishing from false to true.
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAStoredLicenceTheScreenFinishes() {
        // Clearing every default preference also removes the licence key stored in setUp.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        ValleVoActivity a = open("20");
        // open already returns once the screen is finishing, so this passes at once if the screen
        // closed during setup and waits otherwise.
        await(a::isFinishing);
    }

    @Test
    public void castComesFromTheCredits() {
        // Replaces the loaded settings so the cast is read from the credits of the seed's id; its
        // single credit gives one cast row.
        settings("\"castSource\":\"IMDB\"");
        ValleVoActivity a = open("20");
        await(() -> a.binding.recyclerViewCast.getAdapter() != null);
        assertEquals(1, a.binding.recyclerViewCast.getAdapter().getItemCount());
        assertEquals("Bob Actor", a.episodeAdapter.casts.get(0).getName());
    }

    @Test
    public void favouriteFollowsTheServer() {
        // Marks series 20 as a favourite on the server before the screen asks.
        BackendServer.store().getAsJsonArray("favorites").add("20");
        // With this flag the favourite state is read from and written to the server, which the
        // last assertion checks.
        settings("\"favoriteOnline\":1");
        ValleVoActivity a = open("20");
        // The favourite state arrives after loading, so the flag is awaited before the icon is
        // compared.
        await(() -> a.mediaFavorite);
        assertEquals(R.drawable.ic_in_favorite, icon(a.binding.favoriteButton));
        // Clicking while favourite removes it: the flag clears, the icon swaps and "20" leaves the
        // server's list.
        a.binding.favoriteButton.performClick();
        await(() -> !a.mediaFavorite);
        assertEquals(R.drawable.add_from_queue, icon(a.binding.favoriteButton));
        assertFalse(BackendServer.store().getAsJsonArray("favorites").toString().contains("\"20\""));
    }

    @Test
    public void trailerAndShare() {
        ValleVoActivity a = open("20");
        a.binding.trailerButton.performClick();
        // getNextStartedActivity takes the intent off the queue, so the next call reads the share
        // chooser rather than the trailer again.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TrailerPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20", ((Media) next.getSerializableExtra("movie")).getId());
        a.binding.shareButton.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent, and its text carries the series title.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Seen  'First Series' on Stream  yet ?"));
    }

    @Test
    public void seasonRowsShowTheirResume() {
        // A saved position for episode 2001 of user 7 on this device: 300000 of 1200000 ms
        // watched.
        Resume resume = new Resume();
        resume.id = 2001;
        resume.mediaId = "2001";
        resume.position = 300000;
        resume.duration = 1200000;
        resume.userId = 7;
        resume.deviceId = MediaUtils.getDeviceId(RuntimeEnvironment.getApplication());
        AppComponent.get().database().resumeDao().insert(resume);
        ValleVoActivity a = open("20");
        RecyclerView rows = a.binding.recyclerViewEpisodes;
        await(() -> rows.getAdapter() != null);
        // Season 1 of the seed holds two episodes.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The adapter is a DownloadDialogHelper; the view holder is made and bound by hand so the
        // row exists without a layout pass.
        DownloadDialogHelper.DownloadDialogListener row = (DownloadDialogHelper.DownloadDialogListener) rows.getAdapter()
                .createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        assertEquals("Pilot", row.binding.episodeTitle.getText().toString());
        // The resume is read asynchronously, so the bar is awaited: 300000 * 100 / 1200000 = 25.
        await(() -> row.binding.resumeProgressBar.getProgress() == 25);
        assertEquals(View.VISIBLE, row.binding.resumeProgressBar.getVisibility());
        assertEquals(View.VISIBLE, row.binding.timeRemaining.getVisibility());
        // Remaining time is duration minus position, 1200000 - 300000 = 900000 ms, formatted as
        // the row formats it.
        assertEquals(MediaUtils.formatDuration(900000, true), row.binding.timeRemaining.getText().toString());
    }

    @Test
    public void continueWatchingShowsTheLastEpisode() {
        ValleVoActivity none = open("20");
        // With no history row for media 20 the continue-watching area stays hidden.
        assertEquals(View.GONE, none.binding.resumeLayout.getVisibility());

        // A history row for media 20 pointing at season 201 and episode 2002; its title is what
        // the area shows.
        History history = new History();
        history.id = 20;
        history.mediaId = "20";
        history.type = "1";
        history.title = "S1E2";
        history.seasonId = "201";
        history.episodeId = "2002";
        AppComponent.get().database().historyDao().insert(history);
        ValleVoActivity a = open("20");
        // The season name is found from seasonId 201 after loading, so it is awaited; "Season 1"
        // shows the id matched the seed's first season.
        await(() -> "Season 1".equals(a.binding.resumeSeason.getText().toString()));
        assertEquals(View.VISIBLE, a.binding.resumeLayout.getVisibility());
        assertEquals("S1E2", a.binding.resumeTitle.getText().toString());
        // Resume play starts the player directly, with no source list in between.
        a.binding.resumePlay.performClick();
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // The episode the player played is resumed with its season; a link to resolve lists its qualities (StreamChoiceListener 3), the pick plays
    @Test
    public void playedEpisodeResumesThroughItsQualities() {
        ValleVoActivity a = open("20");
        RecyclerView rows = a.binding.recyclerViewEpisodes;
        await(() -> rows.getAdapter() != null);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        // Plays the first episode, "Pilot", and takes the first entry of the source list that
        // opens.
        row.itemView.findViewById(R.id.playButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Running the player through pause and stop is what leaves "Pilot" as the episode that
        // screen b offers to resume.
        Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(a).getNextStartedActivity()).setup().pause().stop();
        // The first video of Season 1's first episode, edited in place so the next open hands the
        // changed link to the screen.
        JsonObject link = json("20").getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0)
                .getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
        // With playMode 1 and this host page the resume play resolves the link, and the page lists
        // 480p=u1 and 720p=u2.
        link.addProperty("playMode", 1);
        link.addProperty("link", "http://127.0.0.1:8089/hosts/iplhd/v/abc");
        ValleVoActivity b = open("20");
        await(() -> b.binding.resumeLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pilot", b.binding.resumeTitle.getText().toString());
        await(() -> "Season 1".equals(b.binding.resumeSeason.getText().toString()));
        // Drops earlier dialogs so the await below only sees the quality list from this play.
        ShadowDialog.reset();
        b.binding.resumePlay.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Entry 6 of the media passed to the player holds the chosen url, u2 here.
        assertEquals("u2", ((MediaFactory) shadowOf(b).getNextStartedActivity().getSerializableExtra("easyplex_media_key")).get(6));
    }

    @Test
    public void episodeDetailsShowsTheTitle() {
        // Only id and title are set; nothing more is needed for the title to show.
        LatestEpisodes episode = gson.fromJson("{\"id\":7,\"title\":\"S1E2\"}", LatestEpisodes.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("episode", episode);
        EpisodeDetailsActivity e = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();
        assertEquals("S1E2", ((TextView) e.findViewById(R.id.textTitle)).getText().toString());
    }

    private ValleVoActivity open(String id) {
        // The series rows hand over the Media they were filled with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class).putExtra("movie", gson.fromJson(json(id), Media.class));
        // setup runs the lifecycle through resume, so loading has begun when this returns.
        ValleVoActivity a = Robolectric.buildActivity(ValleVoActivity.class, intent).setup().get();
        // Waits for either outcome, so tests that expect the screen to close do not hang here.
        await(() -> a.mediaLoaded || a.isFinishing());
        return a;
    }

    /**
     * Linear search of the store's media array by id; returns null when no entry matches.
     */
    private static JsonObject json(String id) {
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private void settings(String values) {
        // The settings object is replaced whole, not merged, so only these three fields and the
        // given ones are set; values must be a non-empty list of JSON fields, since a comma always
        // precedes it.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"tmdbApiKey\":\"test\",\"appName\":\"Stream\"," + values + "}", Settings.class);
    }

    /**
     * Reads the resource id the button's drawable was created from, which tells the two favourite
     * icons apart.
     */
    private static int icon(ImageView button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
