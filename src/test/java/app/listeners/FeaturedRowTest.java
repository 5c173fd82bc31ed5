/*
 * Robolectric tests that click buttons on the home screen's featured cards and check the one
 * outcome each click should have: a started screen, a toast, a new dialog or a changed icon. setUp
 * loads settings from the test server, builds the home activity and waits for the six seeded
 * cards. Each test then goes through card(), click() and one of the clickFor helpers, which idle
 * the main looper and wait for that outcome. Tests that need other settings replace
 * settingsManager().settings in place after setUp, so the cards read them at click time. The
 * backend rule resets the server's data before every test, so no watchlist or session state
 * carries over between tests.
 */
package app.listeners;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;
import com.thaidramapro.ui.trailer.TrailerPreviewActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import backend.CoreTestRule;

/**
 * The featured row of the main screen: BaseActivity fills rv_featured from the home endpoint and
 * each card's buttons run the featured actions. Cards in seed order: 0 movie "First Movie",
 * 1 serie, 2 anime, 3 streaming, 4 movie without sources, 5 an offer with a link.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedRowTest {

    /**
     * Adapter positions into rv_featured. They are valid only while the seed keeps its six cards
     * in this order; setUp checks the count but not the order.
     */
    private static final int MOVIE = 0, SERIE = 1, ANIME = 2, STREAMING = 3, NO_SOURCES = 4, OFFER = 5;

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    /**
     * Rebuilt in every setUp; row is the activity's rv_featured list, whose holders the helpers
     * click.
     */
    private BaseActivity activity;
    private RecyclerView row;

    @Before
    public void setUp() {
        // The seed's settings are loaded before a test changes them.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        // setup() takes the activity through create, start and resume, which starts the home load.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        row = activity.findViewById(R.id.rv_featured);
        // The cards arrive from a network call, so the count is polled; with any count other than
        // six, await fails after its time budget.
        await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 6);
    }

    @Test
    public void trailerOpensThePreviewUnlessWifiIsRequiredOnMobile() {
        // clickForActivity already checks the started class, so only the extra's content is
        // checked next.
        Intent preview = clickForActivity(MOVIE, R.id.btn_trailer, TrailerPreviewActivity.class);
        Media movie = (Media) preview.getSerializableExtra("movie");
        assertEquals("First Movie", movie.getTitle());

        // Building the preview from the captured intent checks that the screen reads the same
        // "movie" extra: its title view and the video view's URI both come from it.
        TrailerPreviewActivity screen = Robolectric.buildActivity(TrailerPreviewActivity.class, preview).setup().get();
        assertEquals("First Movie", ((TextView) screen.findViewById(R.id.trailer_title)).getText().toString());
        assertEquals(movie.getTrailerUrl(), shadowOf((VideoView) screen.findViewById(R.id.trailer_video)).getVideoURIString());

        // commit() writes synchronously, so the next click already sees the flag; with it set and
        // a mobile network active, trailers are refused.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("wifi_check", true).commit();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected mobile network the active one, the case the Wi-Fi check refuses.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Anime and series trailers both give the same refusal dialog.
        assertEquals("Connect to Wi-Fi to continue", message(clickForDialog(ANIME, R.id.btn_trailer)));
        assertEquals("Connect to Wi-Fi to continue", message(clickForDialog(SERIE, R.id.btn_trailer)));
        // The movie preview's intent was consumed by clickForActivity, so null here proves that
        // neither refused trailer started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playListsTheServersOrWaitsForThePageFirst() {
        // A movie without sources gives a toast and opens no server list.
        assertEquals("Something went wrong", clickForToast(NO_SOURCES, R.id.btn_play));
        // Series and anime play buttons open a server list titled with the media's title and
        // holding its one "Main" server.
        assertServers(clickForDialog(SERIE, R.id.btn_play), "First Series");
        assertServers(clickForDialog(ANIME, R.id.btn_play), "First Anime");

        // Gson leaves every field missing from the JSON at its default, so only dialogMode is set;
        // with dialogMode 1 the movie's play button first shows a page holding the
        // webViewVideoBeforeAds view.
        AppComponent.get().settingsManager().settings = new Gson().fromJson("{\"dialogMode\":1}", Settings.class);
        Dialog page = clickForDialog(MOVIE, R.id.btn_play);
        assertTrue(page.isShowing());
        assertTrue(page.findViewById(R.id.webViewVideoBeforeAds) != null);
        // Moving the main looper's clock 10 s closes the page, after which the latest dialog is
        // the movie's server list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(!page.isShowing());
        assertServers(ShadowDialog.getLatestDialog(), "First Movie");
    }

    @Test
    public void detailsOpenTheScreenOfTheCardsType() {
        // View id 0 makes click() press the card itself; each card type opens its own details
        // screen, with the media as the "movie" extra, identified by its seed id.
        assertEquals("1", movieOf(clickForActivity(MOVIE, 0, MovieDetailsActivity.class)).getId());
        assertEquals("20", movieOf(clickForActivity(SERIE, 0, ValleVoActivity.class)).getId());
        assertEquals("10", movieOf(clickForActivity(STREAMING, 0, StreamingetailsActivity.class)).getId());
        assertEquals("30", movieOf(clickForActivity(ANIME, 0, AnimeDetailsActivity.class)).getId());
        // The offer card's play button leads to the anime details screen for id "30".
        assertEquals("30", movieOf(clickForActivity(OFFER, R.id.btn_play, AnimeDetailsActivity.class)).getId());
    }

    @Test
    public void streamingWithoutAUrlShowsNoContent() {
        // The streaming card's play button, with no stream address, gives a toast instead of a
        // dialog.
        assertEquals("No content found", clickForToast(STREAMING, R.id.btn_play));
    }

    @Test
    public void linkOpensInAnotherApp() {
        // Plain click(), because clickForActivity compares a component class name and an
        // ACTION_VIEW intent for another app has none.
        click(OFFER, R.id.btn_trailer);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://vendor.example/offer", view.getDataString());
    }

    @Test
    public void loggedOutMovieWatchlistAddsThenRemoves() {
        // Logged out, the first click adds and the second removes; the icon changes at once while
        // the repository is written asynchronously, hence the awaits.
        assertEquals("Added To Watchlist", clickForToast(MOVIE, R.id.watchlist_button));
        assertIcon(MOVIE, R.drawable.ic_in_favorite);
        await(() -> AppComponent.get().mediaRepository().isInWatchlist(1));
        assertEquals("Removed From Watchlist", clickForToast(MOVIE, R.id.watchlist_button));
        assertIcon(MOVIE, R.drawable.add_from_queue);
        await(() -> !AppComponent.get().mediaRepository().isInWatchlist(1));
    }

    @Test
    public void loggedInWatchlistGoesToTheServer() {
        // Writing the session JSON straight into the token store's preferences logs user 7 in;
        // serverWatchlist 1 sends the watchlist change to the server.
        AppComponent.get().tokenStore().preferences.edit()
                .putString("session", "{\"id\":7,\"accessToken\":\"token-viewer\",\"watchlistEnabled\":1}").commit();
        AppComponent.get().settingsManager().settings = new Gson().fromJson("{\"serverWatchlist\":1}", Settings.class);
        // The anime and movie cards answer the same action with different toasts: only the movie's
        // names its title.
        assertEquals("Added To Watchlist", clickForToast(ANIME, R.id.watchlist_button));
        assertIcon(ANIME, R.drawable.ic_in_favorite);
        assertEquals("Added First Movie To Watchlist", clickForToast(MOVIE, R.id.watchlist_button));
    }

    @Test
    public void loggedOutSerieWatchlistTogglesTheLocalList() {
        // The series card's state is read with the repository's isMovieInWatchlist for id 20,
        // while the movie card's is read with isInWatchlist.
        assertEquals("Added To Watchlist", clickForToast(SERIE, R.id.watchlist_button));
        await(() -> AppComponent.get().mediaRepository().isMovieInWatchlist(20));
        assertEquals("Removed From Watchlist", clickForToast(SERIE, R.id.watchlist_button));
        assertIcon(SERIE, R.drawable.add_from_queue);
        await(() -> !AppComponent.get().mediaRepository().isMovieInWatchlist(20));
    }

    private MediaDetailController.ActionHandler card(int position) {
        // A holder exists only once its position is laid out; scrolling and idling 100 ms lets the
        // list lay it out, otherwise findViewHolderForAdapterPosition returns null and click()
        // fails with a NullPointerException.
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The row's holders implement ActionHandler, so this cast holds for every card type.
        return (MediaDetailController.ActionHandler) row.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the card's view with that id, or the card itself for 0. */
    private void click(int position, int viewId) {
        MediaDetailController.ActionHandler card = card(position);
        (viewId == 0 ? card.itemView : card.itemView.findViewById(viewId)).performClick();
        // Idling runs the work the click posted before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickForActivity(int position, int viewId, Class<?> screen) {
        click(position, viewId);
        // peek leaves the intent queued while waiting; getNext then takes it off, so a later check
        // sees only newer starts.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private String clickForToast(int position, int viewId) {
        // Counting toasts rather than comparing text keeps a repeated message, such as a second
        // "Added To Watchlist", from matching an older toast.
        int before = ShadowToast.shownToastCount();
        click(position, viewId);
        await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private Dialog clickForDialog(int position, int viewId) {
        // Compared by identity: the wait ends only when a dialog other than the previous latest
        // one appears, so the same dialog shown again would time out.
        Dialog before = ShadowDialog.getLatestDialog();
        click(position, viewId);
        await(() -> ShadowDialog.getLatestDialog() != before);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the message view of a platform or AppCompat alert dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static Media movieOf(Intent intent) {
        return (Media) intent.getSerializableExtra("movie");
    }

    private static void assertServers(Dialog dialog, String title) {
        // The cast throws ClassCastException if the new dialog is not an AppCompat AlertDialog,
        // which fails the test.
        AlertDialog servers = (AlertDialog) dialog;
        assertEquals(title, ((TextView) servers.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(1, servers.getListView().getAdapter().getCount());
        assertEquals("Main", servers.getListView().getAdapter().getItem(0).toString());
    }

    private void assertIcon(int position, int drawable) {
        ImageView icon = card(position).itemView.findViewById(R.id.watchlist_button);
        // getCreatedFromResId tells which drawable resource the icon was loaded from, which the
        // ImageView itself does not expose.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
