/*
 * Robolectric UI tests on the home activity. Each test clicks a home button, waits until a new
 * fragment is shown in fragment_container, and then waits on that fragment's adapter, bindings or
 * loaded flag while its data arrives. The data comes from the backend set up by CoreTestRule,
 * which the tests expect to hold items titled First Movie, First Series and First Anime.
 */
package search;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppComponent;
import backend.CoreTestRule;
import watchlist.WatchlistFragment;

/** The home screen's search and watchlist buttons, each opening its list over the rows. */
@RunWith(RobolectricTestRunner.class)
public class SearchWatchlistTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private BaseActivity home;

    @Before
    public void openHome() {
        // A new home activity is built for each test, so fragments and started intents from one
        // test never reach the next.
        home = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** A seeded word fills the grid, each card opens its type's screen; an unknown word shows "No Results". */
    @Test
    public void searchShowsGridAndRoutesByType() throws Exception {
        SearchFragment search = (SearchFragment) open(R.id.btn_search);
        query(search, "FIRST");
        await(() -> search.adapter.getItemCount() == 3);
        RecyclerView grid = search.binding.recyclerView;
        // The adapter count and the grid's child count are both awaited, because the adapter can
        // hold items before the grid has child views to click.
        await(() -> grid.getChildCount() == 3);
        assertEquals(View.GONE, search.binding.noResultsLayout.getVisibility());
        Class<?>[] screens = {MovieDetailsActivity.class, ValleVoActivity.class, AnimeDetailsActivity.class};
        String[] titles = {"First Movie", "First Series", "First Anime"};
        // The cards come in the order movie, series, anime. Each click must start that type's
        // screen and pass the Media under the extra named movie, for the series and anime cards as
        // well.
        for (int i = 0; i < 3; i++) {
            View card = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) card.findViewById(R.id.title)).getText().toString());
            card.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(titles[i], ((Media) next.getSerializableExtra("movie")).getTitle());
        }

        // A word with no matches must empty the adapter and show the message ending in that word.
        query(search, "zzz");
        await(() -> search.binding.noResultsLayout.getVisibility() == View.VISIBLE);
        assertEquals("No Results found for zzz", search.binding.noResultsText.getText().toString());
        assertEquals(0, search.adapter.getItemCount());
    }

    /** An empty watchlist shows the empty view; after a logged-in add the item is listed. */
    @Test
    public void watchlistListsAddedItems() throws Exception {
        WatchlistFragment empty = (WatchlistFragment) open(R.id.btn_watchlist);
        // loaded is awaited first, so the empty view is checked after loading ends rather than
        // while the progress bar is still showing.
        await(() -> empty.loaded);
        assertEquals(View.VISIBLE, empty.binding.emptyView.getVisibility());
        assertEquals(View.GONE, empty.binding.progressBar.getVisibility());

        // blockingFirst waits for each add to finish, so the watchlist opened next loads a list
        // that already holds both items.
        AppComponent.get().api().addToWatchlist("1").blockingFirst();
        AppComponent.get().api().addAnimeToWatchlist("30").blockingFirst();
        WatchlistFragment listed = (WatchlistFragment) open(R.id.btn_watchlist);
        await(() -> listed.loaded && listed.binding.recyclerView.getChildCount() == 2);
        // Each row is a plain TextView holding the title, and rows keep the order in which the
        // items were added.
        assertEquals("First Movie", ((TextView) listed.binding.recyclerView.getChildAt(0)).getText().toString());
        assertEquals("First Anime", ((TextView) listed.binding.recyclerView.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, listed.binding.emptyView.getVisibility());
        assertEquals(View.GONE, listed.binding.progressBar.getVisibility());
    }

    /**
     * Remembers the fragment shown before the click and waits for a different instance, so opening
     * the same screen twice returns the new fragment and not the old one.
     */
    private Object open(int button) throws InterruptedException {
        Object shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        home.findViewById(button).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != shown);
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Types the text into the search field and then presses the go button to start the search.
     */
    private static void query(SearchFragment search, String text) {
        ((EditText) search.requireView().findViewById(R.id.search_input)).setText(text);
        search.requireView().findViewById(R.id.btn_search_go).performClick();
    }
}
