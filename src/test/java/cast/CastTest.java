/*
 * Robolectric tests of casting. They cover the queue popup menu built by DispatchAction, casting a
 * picked source from the details, latest anime, episode and history screens, the expanded controls
 * screen and the intro overlay. setUp clears the shared cast state and QueueState's remembered
 * queue, loads settings, saves a non-premium user with the license preference, and connects a
 * session whose RemoteMediaClient is kept in rmc. Tests read the remote queue through ids() and
 * drive menu items either through the real popup or directly through menu(). A test that ends the
 * session must connect a new one and replace rmc, since later checks read the client of the live
 * session.
 */
package cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.player.cast.ExpandedControlsActivity;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;
import com.thaidramapro.ui.vallevo.EpisodeDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dispatch.DispatchAction;
import app.injection.AppComponent;
import app.listeners.MediaDetailController;
import backend.CoreTestRule;
import history.HistoryActivity;
import license.LicenseKeys;
import utils.MediaUtils;

/** The cast queue menu, casting a picked source, the expanded controls and the intro overlay. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    /**
     * Resets the server before setUp loads settings from it.
     */
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();
    /**
     * The session connected in setUp; rmc is its client and is replaced whenever a test
     * reconnects.
     */
    private CastSession session;
    private RemoteMediaClient rmc;

    @Before
    public void setUp() throws Exception {
        // The cast context is shared, so it is reset here and again in tearDown to keep sessions
        // from leaking between tests.
        CastContext.reset();
        // QueueState.last is a private static field; setting it to null through reflection drops
        // any queue an earlier test left, which a new session would otherwise reload.
        java.lang.reflect.Field last = QueueState.class.getDeclaredField("last");
        last.setAccessible(true);
        last.set(null, null);
        AppComponent.get().settingsManager().refresh().blockingAwait();
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"t\"}", User.class));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        // Connected before any screen is built, so the play buttons find a live session.
        session = SessionManager.connect(RuntimeEnvironment.getApplication());
        rmc = session.getRemoteMediaClient();
    }

    @After
    public void tearDown() {
        CastContext.reset();
    }

    @Test
    public void streamSourceShowsTheQueueMenuWhoseItemsChangeTheRemoteQueue() {
        StreamingetailsActivity sda = streaming();
        // The queue is [a, b], starting at item 0; picking the first source of the play dialog
        // opens the queue menu without changing the queue.
        rmc.queueLoad(new MediaQueueItem[]{item("a"), item("b")}, 0, 0, null);
        sda.findViewById(R.id.buttonPlay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("[a, b]", ids());

        // For media "c", play next inserts after the current a, giving [a, c, b]; add to queue
        // appends, giving [a, c, b, c].
        assertTrue(menu(sda, R.id.action_play_next));
        assertEquals("[a, c, b]", ids());
        assertEquals(sda.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());
        assertTrue(menu(sda, R.id.action_add_to_queue));
        assertEquals("[a, c, b, c]", ids());
        assertEquals(sda.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
        // An id the menu does not handle returns false and leaves the queue alone.
        assertFalse(menu(sda, R.id.castTitle));
        assertEquals("[a, c, b, c]", ids());
        // Play now makes c the playing item and opens the expanded controls.
        assertTrue(menu(sda, R.id.action_play_now));
        assertEquals("c", rmc.getMediaInfo().getContentId());
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(sda).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAndDetachedQueues() {
        StreamingetailsActivity sda = streaming();
        // With nothing queued, play next loads a queue of just c and shows no toast.
        assertTrue(menu(sda, R.id.action_play_next));
        assertEquals("[c]", ids());
        assertNull(ShadowToast.getLatestToast());

        // Appending d makes two items, which QueueState also records.
        rmc.queueAppendItem(item("d"), null);
        assertEquals(2, QueueState.from(sda).size());
        CastContext.getSharedInstance(sda).getSessionManager().endCurrentSession(true);
        // Ending the session keeps QueueState active, so the queue outlives the session.
        assertTrue(QueueState.from(sda).active);
        rmc = SessionManager.connect(sda).getRemoteMediaClient();
        // On the new session play next is refused and loads nothing; play now reloads the
        // remembered [c, d] and adds c, leaving item id 3, the new c, as the current item.
        assertFalse(menu(sda, R.id.action_play_next));
        assertNull(rmc.getMediaStatus());
        assertTrue(menu(sda, R.id.action_play_now));
        assertEquals("[c, d, c]", ids());
        assertEquals(3, rmc.getMediaStatus().getCurrentItemId());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aNewSessionReloadsTheQueueTheLastActionLeft() {
        rmc.queueLoad(new MediaQueueItem[]{item("a"), item("b")}, 0, 0, null);
        // After this pick the remembered queue is [a, b] plus the stream's address.
        pick(streaming(), R.id.action_add_to_queue);
        assertEquals("[a, b, http://v/live.m3u8]", ids());
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
        // A new session starts empty; play now reloads the three remembered items and adds the
        // stream again.
        rmc = SessionManager.connect(RuntimeEnvironment.getApplication()).getRemoteMediaClient();
        pick(streaming(), R.id.action_play_now);
        assertEquals("[a, b, http://v/live.m3u8, http://v/live.m3u8]", ids());
    }

    @Test
    public void movieSourceCastsAndTheControlsShowIt() {
        Media movie = gson.fromJson("{\"id\":\"1\",\"title\":\"First Movie\"}", Media.class);
        MovieDetailsActivity mda = Robolectric.buildActivity(MovieDetailsActivity.class, new Intent().putExtra("movie", movie)).setup().get();
        // The details load from the server, so the play button is pressed only once the media is
        // in.
        CoreTestRule.await(() -> mda.mediaLoaded);
        // Play opens the server dialog; its first item casts the source, with the movie's title
        // and poster as metadata.
        mda.binding.buttonPlay.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        MediaInfo cast = rmc.getMediaInfo();
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", cast.getContentId());
        assertEquals("First Movie", cast.getMetadata().getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE));
        assertEquals("http://127.0.0.1:8089/media/poster1.jpg", cast.getMetadata().getImages().get(0).getUrl().toString());
        Intent controls = shadowOf(mda).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), controls.getComponent().getClassName());

        ExpandedControlsActivity ec = Robolectric.buildActivity(ExpandedControlsActivity.class, controls).setup().get();
        assertEquals("First Movie", ((TextView) ec.findViewById(R.id.castTitle)).getText().toString());
        // The media was playing, so play/pause pauses it.
        ec.findViewById(R.id.castPlayPause).performClick();
        assertFalse(rmc.isPlaying());
        CastContext.getSharedInstance(ec).getSessionManager().endCurrentSession(true);
        // Without a session, the controls screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get().isFinishing());
    }

    // The latest-anime row and the episode screen send a connected session's episode to the queue menu (DispatchAction 11, 15)
    @Test
    public void latestAnimeEpisodeOpensTheQueueMenu() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView row = home.findViewById(R.id.rv_latest_anime);
        CoreTestRule.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() > 0);
        // The first item is bound by hand, so no layout pass is needed before the long press.
        RecyclerView.ViewHolder holder = row.getAdapter().createViewHolder(row, 0);
        row.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performLongClick();
        // The first row of the queue menu casts the episode.
        popupItem(0);
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", rmc.getMediaInfo().getContentId());
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        EpisodeDetailsActivity episode = Robolectric.buildActivity(EpisodeDetailsActivity.class, new Intent()
                .putExtra("episode", home.latestAnime.items.get(0))).setup().get();
        episode.findViewById(R.id.playButton).performClick();
        popupItem(0);
        // The episode screen's pick adds to the same queue, which now holds two items.
        assertEquals(2, rmc.getMediaStatus().getQueueItems().size());
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(episode).getNextStartedActivity().getComponent().getClassName());
    }

    // The history screen's pick, of a row the player wrote, opens the queue menu with a connected session (DispatchAction 18)
    @Test
    public void historyRowOpensTheQueueMenu() {
        // Playing a movie starts the player; building it and taking it through pause and stop
        // writes the history row the screen lists.
        MediaUtils.playMedia(RuntimeEnvironment.getApplication(), gson.fromJson("{\"id\":\"1\",\"title\":\"First Movie\"}", Media.class), "http://v/1.mp4");
        Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().pause().stop();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycler_history);
        CoreTestRule.await(() -> rows.getAdapter().getItemCount() == 1);
        // Idling 100 ms lets the list lay out its one row before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog can appear after asynchronous work, so the wait is for an AlertDialog
        // specifically rather than any dialog.
        CoreTestRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        popupItem(0);
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", rmc.getMediaInfo().getContentId());
        assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the row of the shown popup menu. */
    private static void popupItem(int position) {
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content can wrap its list in layouts, so the search walks first children
        // down to the ListView; it fails with a ClassCastException if it reaches a view that is
        // not a group first.
        while (!(list instanceof ListView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        ((ListView) list).performItemClick(null, position, position);
    }

    @Test
    public void devicesShowTheIntroOverlayOnce() {
        // There is no session and no device at first, so the overlay can appear only when devices
        // become available afterwards.
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
        CastContext.setDevicesAvailable(false);
        shadowOf(Looper.getMainLooper()).idle();
        Media movie = gson.fromJson("{\"id\":\"1\",\"title\":\"First Movie\"}", Media.class);
        MovieDetailsActivity mda = Robolectric.buildActivity(MovieDetailsActivity.class, new Intent().putExtra("movie", movie)).setup().get();
        CoreTestRule.await(() -> mda.mediaLoaded);
        CastContext.setDevicesAvailable(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Devices becoming available while the screen is up show the overlay once the looper runs.
        assertNotNull(mda.introductoryOverlay);
        View overlay = overlayView(mda);
        assertNotNull(overlay);
        // A click on the overlay removes it and clears the field.
        overlay.performClick();
        assertNull(mda.introductoryOverlay);
        assertNull(overlayView(mda));
        // Asking again shows nothing, because the overlay is shown only once.
        mda.showIntroductoryOverlay();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlayView(mda));
    }

    @Test
    public void finishedStartAppVideoPlaysTheMovie() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView row = home.findViewById(R.id.rv_featured);
        CoreTestRule.await(() -> row.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first featured card's holder serves as the handler that DispatchAction calls back.
        MediaDetailController.ActionHandler handler = (MediaDetailController.ActionHandler) row.findViewHolderForAdapterPosition(0);
        Media movie = gson.fromJson("{\"id\":\"1\",\"videos\":[{\"link\":\"http://v/1.mp4\",\"server\":\"Main\"}]}", Media.class);
        // With type "movie", the finished video opens the server list for the movie's one "Main"
        // source.
        new DispatchAction(handler, "movie", movie).onVideoCompleted();
        assertEquals("Main", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        try {
            // Any other type throws IllegalStateException naming the value; reaching the next line
            // means nothing was thrown.
            new DispatchAction(handler, "x", movie).onVideoCompleted();
            throw new AssertionError();
        } catch (IllegalStateException e) {
            assertEquals("Unexpected value: x", e.getMessage());
        }
    }

    private StreamingetailsActivity streaming() {
        // A channel with one live source, whose address becomes the queued content id when it is
        // picked.
        Media channel = gson.fromJson("{\"id\":\"10\",\"title\":\"Live\",\"videos\":[{\"link\":\"http://v/live.m3u8\",\"server\":\"Live\"}]}", Media.class);
        return Robolectric.buildActivity(StreamingetailsActivity.class, new Intent().putExtra("movie", channel)).setup().get();
    }

    /** Plays the stream's source and picks that item of the queue menu, as a user does. */
    private static void pick(StreamingetailsActivity sda, int id) {
        sda.findViewById(R.id.buttonPlay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Here the popup content is the ListView itself, and items are matched by menu id rather
        // than by position.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                items.performItemClick(null, i, i);
            }
        }
    }

    private boolean menu(StreamingetailsActivity sda, int id) {
        // Calls the menu handler directly with media "c" and the current client, skipping the
        // popup; the result tells whether the id was handled.
        return new DispatchAction(sda, new MediaInfo.Builder("c").build(), rmc).onMenuItemClick(new RoboMenuItem(id));
    }

    private static MediaQueueItem item(String url) {
        return new MediaQueueItem.Builder(new MediaInfo.Builder(url).build()).build();
    }

    private String ids() {
        List<String> urls = new ArrayList<>();
        // The status is null when no media is loaded, which would throw below; the items are
        // listed in queue order.
        MediaStatus status = rmc.getMediaStatus();
        for (MediaQueueItem i : status.getQueueItems()) {
            urls.add(i.getMedia().getContentId());
        }
        return urls.toString();
    }

    private static View overlayView(android.app.Activity sda) {
        // The overlay is added as a child of the decor view and is recognised by a first TextView
        // holding the introducing_cast text; null means no overlay is shown.
        ViewGroup decor = (ViewGroup) sda.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View v = decor.getChildAt(i);
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof TextView
                    && sda.getString(R.string.introducing_cast).equals(((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString())) {
                return v;
            }
        }
        return null;
    }
}
