/*
 * Tests of the movie details screen, run against seeded backend data. setUp loads the settings
 * synchronously, stores a licence and signs in user 7. Each test then opens the screen through
 * open, which finds the seeded media JSON by id, turns it into Media, passes it as the "movie"
 * extra and waits until the screen has loaded or is finishing. settings replaces the whole
 * settings object with three base fields plus the given ones, so every flag not named falls back
 * to its default. It must run before open, because the screen reads the settings while it loads.
 * saveResume, icon and row are small local helpers.
 */
package com.thaidramapro.ui.moviedetails;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.credits.Cast;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.casts.CastDetailsActivity;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.thaidramapro.ui.downloadmanager.ui.main.DownloadsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import app.listeners.CastAdapter;
import backend.BackendServer;
import backend.CoreTestRule;
import license.LicenseKeys;
import utils.MediaUtils;

/**
 * The movie details screen as a movie card opens it: extra "movie" holding seed media 1
 * ("First Movie", Drama, vote 8.4, 1200 views, its own cast "Carl Cast", TMDB id 100 whose credits
 * are "Ann Actor"); related to it is media 2, nothing is related to media 3 (Comedy).
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        // blockingAwait ensures the server settings are in place before any screen is built.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        // Tests begin behind the licence gate: they store a licence themselves.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        // The user id matters: the resume test saves positions under 7 (this user) and 8 (someone
        // else).
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}", User.class));
    }

    @Test
    public void fillsTheScreenFromTheServer() {
        MovieDetailsActivity a = open("1");
        assertEquals("First Movie", a.binding.textMovieTitle.getText().toString());
        // The bar shows half the vote: 8.4 becomes 4.2, checked within 0.1. The text keeps the raw
        // vote.
        assertEquals(4.2f, a.binding.ratingBar.getRating(), 0.1f);
        assertEquals("8.4", a.binding.textRating.getText().toString());
        assertEquals("Drama", a.binding.textGenre.getText().toString());
        assertEquals("May 17, 2020", a.binding.textReleaseDate.getText().toString());
        // The expected text is built with the same formatter, so the test does not depend on the
        // number format.
        assertEquals("Views: " + MediaUtils.formatViews(1200), a.binding.textViews.getText().toString());
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, a.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, a.binding.premiumBadge.getVisibility());
        assertFalse(a.isFinishing());
    }

    /** A title the server sends with every field the screen reads (seed media 41: 3 views) fills it. */
    @Test
    public void aTitleWithoutCastOrResumeStillFillsTheScreen() {
        MovieDetailsActivity a = open("41");
        assertEquals("Views: " + MediaUtils.formatViews(3), a.binding.textViews.getText().toString());
        assertEquals("4.0", a.binding.textRating.getText().toString());
        // The same halving applies here: a vote of 4.0 gives 2.0 on the bar.
        assertEquals(2.0f, a.binding.ratingBar.getRating(), 0.01f);
        assertEquals(View.VISIBLE, a.binding.contentLayout.getVisibility());
    }

    @Test
    public void withoutAStoredLicenceTheScreenFinishes() {
        // Clearing the preferences removes the licence stored in setUp. open also waits for
        // finishing, so it returns instead of waiting for a load.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        assertTrue(open("1").isFinishing());
    }

    @Test
    public void resumeBarShowsOnlyTheUsersOwnPosition() {
        // With resumeOffline set, the row that saveResume writes to the local resume table is what
        // fills the bar.
        settings("\"resumeOffline\":1");
        saveResume(7);
        MovieDetailsActivity a = open("1");
        await(() -> a.binding.resumeLayout.getVisibility() == View.VISIBLE);
        // 1800 of 5400 seconds is 33.3 %, shown as 33.
        assertEquals(33, a.binding.resumeProgressBar.getProgress());
        // The remaining time is 5400 − 1800 = 3600 seconds.
        assertEquals(MediaUtils.formatDuration(3600, true), a.binding.textRemaining.getText().toString());
        assertEquals("First Movie", a.binding.textResumeTitle.getText().toString());

        // Saves a position under user 8, which the signed-in user 7 must not see. Waiting for the
        // spinner to end makes the hidden bar a finished result rather than a pending one.
        saveResume(8);
        MovieDetailsActivity other = open("1");
        await(() -> other.binding.resumeLoading.getVisibility() == View.GONE);
        assertEquals(View.GONE, other.binding.resumeLayout.getVisibility());
    }

    @Test
    public void withoutAResumeOnTheServerTheSpinnerEnds() {
        MovieDetailsActivity a = open("2");
        CoreTestRule.await(() -> a.binding.resumeLoading.getVisibility() == View.GONE);
    }

    // A movie whose download was added from its screen shows the "downloaded" button, which opens the downloads
    @Test
    public void downloadedButtonOpensTheDownloads() {
        // Downloads must be enabled; without this flag the download button only toasts, as
        // shareDownloadAndBackButtons shows.
        settings("\"enableDownload\":1");
        MovieDetailsActivity first = open("1");
        assertEquals(View.GONE, first.binding.buttonDownloaded.getVisibility());
        first.binding.buttonDownload.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(AddDownloadActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The downloaded state is read while the screen loads, so a fresh screen is opened to see
        // it.
        MovieDetailsActivity a = open("1");
        assertEquals(View.VISIBLE, a.binding.buttonDownloaded.getVisibility());
        a.binding.buttonDownloaded.performClick();
        assertEquals(DownloadsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void relatedRowOpensTheTappedMovie() {
        // Removes "name" from the second entry of the store's media array, so the related row must
        // still bind without that field.
        BackendServer.store().getAsJsonArray("media").get(1).getAsJsonObject().remove("name");
        MovieDetailsActivity a = open("1");
        RecyclerView related = a.binding.recyclerRelated;
        await(() -> related.getAdapter() != null);
        assertEquals(1, related.getAdapter().getItemCount());
        assertEquals(View.GONE, a.binding.relatedEmpty.getVisibility());
        // row() creates and binds the holder by hand, so no layout is needed before the click.
        row(related).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes on the whole Media as the "movie" extra, so its id is read back from
        // there.
        assertEquals("2", ((Media) next.getSerializableExtra("movie")).getId());

        MovieDetailsActivity none = open("3");
        await(() -> none.binding.recyclerRelated.getAdapter() != null);
        assertEquals(View.VISIBLE, none.binding.relatedEmpty.getVisibility());
    }

    @Test
    public void castRowComesFromTheMediaOrTheCreditsAndOpensTheCastScreen() {
        MovieDetailsActivity a = open("1");
        CastAdapter.CastHolder own = (CastAdapter.CastHolder) row(a.binding.recyclerCast);
        assertEquals("Carl Cast", own.binding.casterName.getText().toString());
        assertEquals("Actor", own.binding.casterRole.getText().toString());
        own.binding.casterCard.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CastDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Carl Cast", ((Cast) next.getSerializableExtra("cast")).getName());

        // Switching castSource makes the cast row come from the credits fetched for the media
        // instead of its own cast, so the row is read only after its adapter appears.
        settings("\"castSource\":\"IMDB\"");
        MovieDetailsActivity imdb = open("1");
        await(() -> imdb.binding.recyclerCast.getAdapter() != null);
        CastAdapter.CastHolder credit = (CastAdapter.CastHolder) row(imdb.binding.recyclerCast);
        assertEquals("Ann Actor", credit.binding.casterName.getText().toString());
        assertEquals("Actress", credit.binding.casterRole.getText().toString());
    }

    @Test
    public void favouriteIconFollowsTheServerOrTheLocalList() {
        // With favoriteOnline, the icon follows the server's favourites. Media 1 starts as a
        // favourite, and tapping the icon removes it from the server store.
        settings("\"favoriteOnline\":1");
        MovieDetailsActivity a = open("1");
        await(() -> a.favorite);
        assertEquals(R.drawable.ic_in_favorite, icon(a.binding.buttonFavorite));
        a.binding.buttonFavorite.performClick();
        await(() -> !a.favorite);
        assertEquals(R.drawable.add_from_queue, icon(a.binding.buttonFavorite));
        assertEquals(0, BackendServer.store().getAsJsonArray("favorites").size());

        settings("\"favoriteOnline\":0");
        // In local mode the media starts out of the list. The tap updates the icon at once and
        // writes to the local repository checked below.
        MovieDetailsActivity local = open("1");
        assertEquals(R.drawable.add_from_queue, icon(local.binding.buttonFavorite));
        local.binding.buttonFavorite.performClick();
        assertEquals(R.drawable.ic_in_favorite, icon(local.binding.buttonFavorite));
        assertTrue(AppComponent.get().mediaRepository().isFavorite(1));
    }

    @Test
    public void shareDownloadAndBackButtons() {
        MovieDetailsActivity a = open("1");
        a.binding.buttonShare.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, and the message is read from
        // that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text itself is passed as the assertion message, so a failure shows what was actually
        // shared.
        assertTrue(text, text.startsWith("Seen  'First Movie' on Stream  yet ?"));

        // This test never enables downloads, so the button shows the unavailable icon and tapping
        // it only toasts.
        assertEquals(R.drawable.ic_notavailable, icon(a.binding.buttonDownload));
        a.binding.buttonDownload.performClick();
        assertEquals("Downloads are disabled", ShadowToast.getTextOfLatestToast());

        a.binding.buttonRate.performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) ((ViewGroup) rate.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setRating(4);
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Thanks for rating".equals(ShadowToast.getTextOfLatestToast()));
        // The rating reaches the server store as the first "ratings" entry, carrying its star
        // count.
        assertEquals(4, BackendServer.store().getAsJsonArray("ratings").get(0).getAsJsonObject().get("stars").getAsInt());

        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    private MovieDetailsActivity open(String id) {
        // The movie rows hand over the Media they were filled with.
        Media media = null;
        // Every entry is checked and the last match wins. If no id matches, media stays null and
        // the extra is null.
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                media = gson.fromJson(item, Media.class);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", media);
        MovieDetailsActivity a = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // Waiting for either outcome lets the licence test, where the screen finishes, return
        // instead of waiting for a load.
        await(() -> a.mediaLoaded || a.isFinishing());
        return a;
    }

    private void settings(String values) {
        // apiKey, tmdbApiKey and appName are always present. values must be comma-joined JSON
        // key–value pairs without braces.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"tmdbApiKey\":\"test\",\"appName\":\"Stream\"," + values + "}", Settings.class);
    }

    private void saveResume(int userId) {
        Resume resume = new Resume();
        resume.id = 1;
        resume.mediaId = "1";
        resume.position = 1800;
        resume.duration = 5400;
        resume.userId = userId;
        // The device id comes from the same utility the screen uses, so the saved row matches this
        // device.
        resume.deviceId = MediaUtils.getDeviceId(RuntimeEnvironment.getApplication());
        AppComponent.get().database().resumeDao().insert(resume);
    }

    private static int icon(ImageView button) {
        // Gives back the resource id the drawable was created from, so icons are compared by their
        // R.drawable id.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * Creates a holder for position 0's view type and binds it, which bypasses layout. The adapter
     * must hold at least one item.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder;
    }
}
