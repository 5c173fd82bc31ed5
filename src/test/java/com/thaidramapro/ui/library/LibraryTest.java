/*
 * Robolectric tests for LibraryActivity opened from the home screen's My List menu entry: the
 * server watchlist in WatchlistFragment, the favourites row with its server star, and the locally
 * stored anime and series rows. Each test sets a session in the token store, seeds the backend
 * store or MediaRepository, then calls start(), which builds BaseActivity, clicks the menu, builds
 * LibraryActivity from the started intent and waits for the watchlist fragment to load. Results
 * are checked in the adapters, the backend store and the repository.
 */
package com.thaidramapro.ui.library;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import repository.MediaRepository;
import watchlist.WatchlistFragment;

/** My List, favourites, animes and series of the library screen. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();
    /**
     * Used to seed favourites, animes and series directly and to check them after a delete.
     */
    private final MediaRepository repository = AppComponent.get().mediaRepository();
    /**
     * Replaced by each start(); helpers always read the latest LibraryActivity.
     */
    private LibraryActivity activity;

    @Before
    public void setUp() {
        // Every test starts with loginState 1; myListRemovesFromTheServerOrLocally switches to 0
        // midway for the local case.
        login(1);
    }

    @Test
    public void myListShowsTheServerWatchlistAndOpensDetails() {
        start();
        WatchlistFragment list = watchlist();
        assertTrue(list.loaded);
        // With an empty server watchlist the loaded list shows the empty view and hides the
        // progress bar.
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
        assertEquals(View.GONE, list.binding.progressBar.getVisibility());

        // Id 20 is added to the store and a second LibraryActivity is started, which is expected
        // to show one row.
        BackendServer.store().getAsJsonArray("watchlist").add(new JsonPrimitive("20"));
        start();
        await(() -> watchlist().binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, watchlist().binding.emptyView.getVisibility());
        // The tap is expected to start ValleVoActivity with the media named First Series under the
        // movie extra.
        row(watchlist().binding.recyclerView).performClick();
        Intent details = next();
        assertEquals(ValleVoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("First Series", ((Media) details.getSerializableExtra("movie")).getName());
    }

    @Test
    public void myListRemovesFromTheServerOrLocally() {
        BackendServer.store().getAsJsonArray("watchlist").add(new JsonPrimitive("20"));
        start();
        await(() -> watchlist().binding.recyclerView.getAdapter().getItemCount() == 1);
        Dialog sheet = sheet(watchlist().binding.recyclerView);
        // The confirmation text names the item being deleted.
        assertEquals("Are you sure you want to delete First Series from your lists", text(sheet));
        sheet.findViewById(R.id.view_delete_from_history).performClick();
        // The dialog closes and the row disappears, and the id is also gone from the backend
        // watchlist.
        await(() -> !sheet.isShowing() && watchlist().binding.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(0, BackendServer.store().getAsJsonArray("watchlist").size());

        // With loginState 0 the delete is checked against the repository's favourite for 1, not
        // the server list, even though id 1 is also put on the server list.
        login(0);
        BackendServer.store().getAsJsonArray("watchlist").add(new JsonPrimitive("1"));
        repository.addFavorite(media("1"));
        start();
        await(() -> watchlist().binding.recyclerView.getAdapter().getItemCount() == 1);
        Dialog local = sheet(watchlist().binding.recyclerView);
        local.findViewById(R.id.view_delete_from_history).performClick();
        await(() -> !local.isShowing() && !repository.isFavorite(1));
    }

    @Test
    public void favouritesRemoveAndToggleTheServerStar() {
        // media("2") is the second seeded entry, stored as a local favourite before the screen
        // starts.
        repository.addFavorite(media("2"));
        start();
        RecyclerView favorites = activity.findViewById(R.id.recycler_favorites);
        await(() -> favorites.getAdapter().getItemCount() == 1);
        ImageView star = row(favorites).findViewById(R.id.action_favorite);
        // The first tap adds id 2 to the server favourites and sets the star to ic_in_favorite;
        // the second tap sets it back to add_from_queue.
        star.performClick();
        await(() -> BackendServer.store().getAsJsonArray("favorites").contains(new JsonPrimitive("2")));
        await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_in_favorite);
        star.performClick();
        await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.add_from_queue);

        Dialog sheet = sheet(favorites);
        assertEquals("Are you sure you want to delete Second Movie from your lists", text(sheet));
        // bt_close dismisses without deleting, so a second dialog is opened to confirm the delete.
        sheet.findViewById(R.id.bt_close).performClick();
        assertFalse(sheet.isShowing());
        Dialog again = sheet(favorites);
        again.findViewById(R.id.view_delete_from_history).performClick();
        // Confirming empties the favourites list and clears the local favourite for 2.
        await(() -> !again.isShowing() && favorites.getAdapter().getItemCount() == 0 && !repository.isFavorite(2));
    }

    @Test
    public void animeAndSeriesRowsOpenDetailsOrAreRemoved() {
        // Anime 30 and series 20 exist only in the repository, not on the server watchlist.
        repository.addAnime(gson.fromJson("{\"id\":\"30\",\"title\":\"First Anime\"}", Animes.class));
        repository.addSeries(new Series("20", null, "First Series", null));
        start();
        RecyclerView animes = activity.findViewById(R.id.recycler_animes);
        RecyclerView series = activity.findViewById(R.id.recycler_series);
        await(() -> animes.getAdapter().getItemCount() == 1 && series.getAdapter().getItemCount() == 1);
        row(animes).performClick();
        assertEquals(AnimeDetailsActivity.class.getName(), next().getComponent().getClassName());
        row(series).performClick();
        Intent seriesDetails = next();
        assertEquals(ValleVoActivity.class.getName(), seriesDetails.getComponent().getClassName());
        assertEquals("First Series", ((Media) seriesDetails.getSerializableExtra("movie")).getName());

        // These delete buttons remove at once, with no confirmation dialog, unlike the watchlist
        // and favourites rows.
        row(animes).findViewById(R.id.action_delete).performClick();
        row(series).findViewById(R.id.action_delete).performClick();
        await(() -> animes.getAdapter().getItemCount() == 0 && series.getAdapter().getItemCount() == 0);
        assertFalse(repository.isAnimeInWatchlist(30));
        // Series 20 is checked through isMovieInWatchlist.
        assertFalse(repository.isMovieInWatchlist(20));
    }

    private void login(int state) {
        // commit() writes the session synchronously so the next built activity reads it; state is
        // spliced into the JSON as loginState.
        AppComponent.get().tokenStore().preferences.edit().putString("session",
                "{\"id\":7,\"accessToken\":\"token-viewer\",\"token\":\"token-viewer\",\"loginState\":" + state + "}").commit();
    }

    private void start() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The intent the My List menu entry builds is what LibraryActivity receives.
        CoreTestRule.clickMenu(base, "My List");
        activity = Robolectric.buildActivity(LibraryActivity.class, shadowOf(base).getNextStartedActivity()).setup().get();
        // Tests begin only after the fragment's first watchlist load.
        await(() -> watchlist().loaded);
    }

    private Media media(String id) {
        // Id "1" maps to the first seeded media and any other id to the second; there is no lookup
        // by id.
        return gson.fromJson(BackendServer.store().getAsJsonArray("media").get(id.equals("1") ? 0 : 1), Media.class);
    }

    private WatchlistFragment watchlist() {
        // Looked up on each call, since start() replaces the activity and with it the fragment.
        return (WatchlistFragment) activity.getSupportFragmentManager().findFragmentById(R.id.watchlist_container);
    }

    /**
     * Clicks the first row's delete button and returns the newest dialog, which the tests treat as
     * the confirmation sheet.
     */
    private Dialog sheet(RecyclerView list) {
        row(list).findViewById(R.id.action_delete).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String text(Dialog sheet) {
        return ((TextView) sheet.findViewById(R.id.text_overview_label)).getText().toString();
    }

    private View row(RecyclerView list) {
        // Advances the main looper 100 ms so pending binds run before holder 0 is read; a missing
        // holder throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private Intent next() {
        // Waits for a started intent and then removes it, so the next call sees the following one.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
