/*
 * Robolectric tests that launch BaseActivity, wait until its home rows hold data or an error toast
 * has appeared, then check each row's item count, the titles, genres and badges its cards bind,
 * what a long press toasts, and which details screen a tap starts with which media id. Rows are
 * addressed by a 1-based number that row() maps through ROWS to a RecyclerView id. item() lays a
 * row out by hand so its view holders exist before they are read or clicked. Every test calls
 * start() first, because every helper reads the activity field it sets.
 */
package com.thaidramapro.ui.base;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;

/**
 * The main screen's fifteen rows, filled from the backend stand-in's seeded home lists
 * (mixed: 40 named serie with every badge, 41 unnamed movie, 42 anime of kind 1, 43 streaming).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest {

    /**
     * Order matters: row number n in the tests is index n - 1 here, so row 1 is rv_featured, row 8
     * rv_mixed, and rows 14 and 15 the two latest rows; inserting or reordering an id shifts every
     * numbered row and the counts array in rowsFillFromTheHomeEndpoint.
     */
    private static final int[] ROWS = {R.id.rv_featured, R.id.rv_pinned, R.id.rv_top, R.id.rv_movies, R.id.rv_series,
            R.id.rv_series_stream, R.id.rv_animes, R.id.rv_mixed, R.id.rv_mixed_alt, R.id.rv_mixed_list,
            R.id.rv_mixed_related, R.id.rv_titles, R.id.rv_by_type, R.id.rv_latest, R.id.rv_latest_anime};

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    /**
     * Set by start() and read by every helper, so a helper called before start() fails with a
     * NullPointerException.
     */
    private BaseActivity activity;

    private BaseActivity start() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The condition is met once the featured row has at least one card or any toast exists, so
        // the same wait serves the loaded case and homeErrorShowsTheErrorNotice, where no row ever
        // fills.
        await(() -> row(1).getAdapter().getItemCount() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void rowsFillFromTheHomeEndpoint() {
        start();
        // The featured count is not fixed: it is read from the first emission of the same
        // getHome() call the screen uses, so the check follows whatever the seeded featured list
        // holds.
        int featured = AppComponent.get().api().getHome().blockingFirst().getFeatured().size();
        // Expected counts in ROWS order; for example counts[7] = 4 is row 8, rv_mixed, and
        // counts[13] = 1 is row 14, rv_latest.
        int[] counts = {featured, 3, 2, 3, 2, 2, 1, 4, 4, 4, 4, 4, 4, 1, 1};
        // Keeps the first comparison from passing with an empty featured list on both sides.
        assertTrue(featured > 0);
        for (int n = 1; n <= ROWS.length; n++) {
            assertEquals("row " + n, counts[n - 1], row(n).getAdapter().getItemCount());
        }
    }

    @Test
    public void homeErrorShowsTheErrorNotice() {
        // Stopping the server before start() makes the home request fail, so start() returns on
        // the error toast rather than on data.
        BackendServer.stop();
        start();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // Row 8, rv_mixed, staying empty shows that nothing was bound after the failure.
        assertEquals(0, row(8).getAdapter().getItemCount());
    }

    @Test
    public void mixedCardsOpenSeriesByNameElseMovie() {
        start();
        // Rows 8 to 11 are the four mixed rows; in each, position 0 is item 40 and position 1 is
        // item 41, so the same routing rule is checked in every mixed adapter.
        for (int n : new int[]{8, 9, 10, 11}) {
            assertStarted(click(n, 0), ValleVoActivity.class, "40");
            assertStarted(click(n, 1), MovieDetailsActivity.class, "41");
        }
        assertEquals("Harbor Lights", text(8, 0, R.id.title));
        // Row 11, rv_mixed_list, shows the unnamed item with a bracketed suffix, while row 12
        // shows the same item without it.
        assertEquals("Nameless Reel (Original)", text(11, 1, R.id.title));
        assertEquals("Thriller", text(10, 0, R.id.genre));
    }

    @Test
    public void typedRowsOpenTheirScreens() {
        start();
        // Position 2 of row 4, rv_movies, is item 41; row 6 position 1 opens series 20, an id
        // outside the mixed items 40 to 43.
        assertStarted(click(4, 2), MovieDetailsActivity.class, "41");
        assertStarted(click(5, 0), ValleVoActivity.class, "40");
        assertStarted(click(6, 1), ValleVoActivity.class, "20");
        assertStarted(click(7, 0), AnimeDetailsActivity.class, "42");
    }

    @Test
    public void pinnedRowOpensByType() {
        start();
        // The pinned row leads with the anime, then the series, then movie 1, and each opens its
        // own details screen.
        assertEquals("Kite Spirits", text(2, 0, R.id.title));
        assertStarted(click(2, 0), AnimeDetailsActivity.class, "42");
        assertStarted(click(2, 1), ValleVoActivity.class, "40");
        assertStarted(click(2, 2), MovieDetailsActivity.class, "1");
    }

    @Test
    public void topRowIsRankedAndOpensMovies() {
        start();
        // The top row puts a rank label in its genre view, counting from 1 by position.
        assertEquals("TOP 1", text(3, 0, R.id.genre));
        assertEquals("TOP 2", text(3, 1, R.id.genre));
        assertStarted(click(3, 0), MovieDetailsActivity.class, "1");
    }

    @Test
    public void titleAndTypeRowsRouteByKindNameAndType() {
        start();
        assertStarted(click(12, 2), AnimeDetailsActivity.class, "42");
        assertStarted(click(12, 1), MovieDetailsActivity.class, "41");
        assertEquals("Nameless Reel", text(12, 1, R.id.title));
        assertStarted(click(13, 0), ValleVoActivity.class, "40");
        assertStarted(click(13, 1), MovieDetailsActivity.class, "41");
        assertStarted(click(13, 2), AnimeDetailsActivity.class, "42");
        // The fourth item of row 13, rv_by_type, starts no activity, so getNextStartedActivity()
        // in click() returns null.
        assertNull(click(13, 3));
    }

    @Test
    public void longPressToastsTheRowsField() {
        start();
        // A long press toasts a different field per row: the name on row 8, the series title on
        // row 6 and the overview text on row 13.
        item(8, 0).performLongClick();
        assertEquals("Harbor Lights", ShadowToast.getTextOfLatestToast());
        item(6, 1).performLongClick();
        assertEquals("First Series", ShadowToast.getTextOfLatestToast());
        item(13, 2).performLongClick();
        assertEquals("Spirits ride the wind.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void latestEpisodesOpenTheirSeriesAndAnime() {
        start();
        // The latest rows hold episodes, but the intents carry the parent series 20 and anime 30.
        assertStarted(click(14, 0), ValleVoActivity.class, "20");
        assertStarted(click(15, 0), AnimeDetailsActivity.class, "30");
    }

    @Test
    public void recycledRowsKeepNothingOfTheLastItem() {
        start();
        // Takes item 40 with its badges and plain item 41 so that every adapter below binds a
        // badged item and then a plain one.
        List<Media> badgedThenPlain = activity.mixed.items.subList(0, 2);
        // The chained assignment makes all four items fields share one List instance.
        activity.movies.items = activity.series.items = activity.animes.items = activity.pinned.items = badgedThenPlain;
        // Union of badge ids across all card layouts; visibleBadges counts an id a layout lacks as
        // not visible.
        int[] badges = {R.id.badge_series, R.id.badge_highlight, R.id.badge_new, R.id.badge_new_episodes, R.id.badge_vip,
                R.id.badge_premium, R.id.status_badge, R.id.hot_badge, R.id.new_episodes_badge, R.id.premium_badge};
        RecyclerView.Adapter<?>[] adapters = {activity.mixed, activity.mixedAlt, activity.animes, activity.movies,
                activity.mixedList, activity.series, activity.mixedRelated, activity.pinned};
        for (RecyclerView.Adapter<?> raw : adapters) {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) raw;
            // The holder is created and bound directly, outside any layout; row(8) is only the
            // parent passed to onCreateViewHolder, and every adapter gets view type 0.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(row(8), 0);
            adapter.onBindViewHolder(holder, 0);
            assertTrue(raw.getClass().getName(), visibleBadges(holder.itemView, badges) > 0);
            // Rebinding the same holder to position 1 mimics recycling: a badge still VISIBLE or
            // genre text still set from position 0 means the bind does not reset it.
            adapter.onBindViewHolder(holder, 1);
            assertEquals(raw.getClass().getName(), 0, visibleBadges(holder.itemView, badges));
            for (int id : new int[]{R.id.genre, R.id.genre_text}) {
                TextView genre = holder.itemView.findViewById(id);
                // A layout without either genre view passes through the empty string.
                assertEquals(raw.getClass().getName(), "", genre == null ? "" : genre.getText().toString());
            }
        }
    }

    /**
     * Counts badge ids that resolve in this card and are VISIBLE, with GONE and INVISIBLE both
     * counted as hidden; a card with badge_series visible and badge_vip GONE gives 1.
     */
    private static int visibleBadges(View item, int[] badges) {
        int visible = 0;
        for (int id : badges) {
            View badge = item.findViewById(id);
            visible += badge != null && badge.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    /**
     * 1-based: row(1) is ROWS[0], and n of 0 or above 15 throws ArrayIndexOutOfBoundsException.
     */
    private RecyclerView row(int n) {
        return activity.findViewById(ROWS[n - 1]);
    }

    private View item(int n, int i) {
        RecyclerView rv = row(n);
        // The row is measured 2000 px wide and up to 2000 px high and laid out by hand so holders
        // are bound for the positions that fit; a position beyond them yields a null holder and a
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 2000, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(int n, int i, int viewId) {
        return ((TextView) item(n, i).findViewById(viewId)).getText().toString();
    }

    /** Taps item i of row n and returns the activity it started (the latest-episode rows look up first). */
    private Intent click(int n, int i) {
        item(n, i).performClick();
        // For rows below 14 the condition is true at once, so only rows 14 and 15 wait for a
        // started intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || n < 14);
        // getNextStartedActivity() removes the intent it returns, so each click sees only what it
        // started, and returns null when nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarted(Intent intent, Class<?> screen, String mediaId) {
        // A null intent from click() fails here with a NullPointerException rather than a
        // mismatch.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(mediaId, ((Media) intent.getSerializableExtra("movie")).getId());
    }
}
