/*
 * Opens the history screen from the main menu's History item and checks that its rows play, list
 * sources and are deleted. setUp signs in user 7, stores one history row for movie 1, follows the
 * menu click to HistoryActivity and waits for that row. Each test then clicks rows or their
 * buttons and reads the dialog or player intent that follows, through awaitList and player. The
 * row helpers idle the main looper first because rows are bound by layout, which is only done once
 * posted work has run. update(true) makes the screen reload after a test changes its data.
 */
package history;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Stream;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import utils.MediaUtils;

/** The history screen from the main menu: play, list and remove. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Supplies the backend whose store holds the media the history rows point at.
     */
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();
    /**
     * Built in setUp from the intent the menu started.
     */
    private HistoryActivity activity;

    @Before
    public void setUp() {
        // Writes the session straight into the token store's preferences, so user 7 is signed in
        // before any screen starts.
        AppComponent.get().tokenStore().preferences.edit().putString("session", "{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}").commit();
        // A history row for movie 1, "First Movie", which the list shows once it has loaded.
        AppComponent.get().mediaRepository().historyDao.insert(gson.fromJson("{\"id\":1,\"type\":\"0\",\"mediaId\":\"1\",\"title\":\"First Movie\"}", History.class));
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CoreTestRule.clickMenu(base, "History");
        Intent intent = shadowOf(base).getNextStartedActivity();
        // The menu click must target HistoryActivity; its intent is reused to build the screen.
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        await(() -> rows(R.id.recycler_history).getAdapter().getItemCount() == 1);
    }

    @Test
    public void historyRowPlaysThePickedSource() {
        assertEquals("First Movie", ((TextView) row(R.id.recycler_history).findViewById(R.id.title)).getText().toString());
        row(R.id.recycler_history).performClick();
        // Clicking the row lists the movie's sources, the first labelled "Main".
        AlertDialog sources = awaitList();
        assertEquals("Main", sources.getListView().getAdapter().getItem(0).toString());
        sources.getListView().performItemClick(null, 0, 0);
        // The first source's url ends up in the media handed to the player.
        assertTrue(player().contains("media/sample.mp4"));

        // With playerChooserMode 1 a picked source opens a chooser sheet instead of starting the
        // player.
        activity.preferences.settings = gson.fromJson("{\"playerChooserMode\":1}", Settings.class);
        row(R.id.recycler_history).findViewById(R.id.action_menu).performClick();
        // Triggers the popup menu's play item directly, as a tap on it would.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(new RoboMenuItem(R.id.menu_play));
        awaitList().getListView().performItemClick(null, 0, 0);
        // Choosing the built-in player in the sheet starts it with the movie.
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertTrue(player().contains("First Movie"));
    }

    // An episode's row, as the player wrote it, lists that episode's links (StreamChoiceListener 4) and plays the pick
    @Test
    public void playedEpisodeRowListsItsLinks() {
        // Series 30 from the backend store, parsed the way the screens read it.
        Media anime = gson.fromJson(BackendServer.store().getAsJsonArray("media").asList().stream()
                .filter(m -> m.getAsJsonObject().get("id").getAsString().equals("30")).findFirst().get(), Media.class);
        // Starts the player for the first episode with a url of its own.
        MediaUtils.playEpisode(activity, anime, anime.getSeasons().get(0).getEpisodes().get(0), "http://v/ep.mp4", null);
        // Running the player through pause and stop writes the episode's history row that the list
        // then shows.
        Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(activity).getNextStartedActivity()).setup().pause().stop();
        // Reloads the list so the new row appears as the second item.
        activity.update(true);
        await(() -> rows(R.id.recycler_history).getAdapter().getItemCount() == 2);
        // Lets layout bind the new row before its view holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows(R.id.recycler_history).findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog sources = awaitList();
        assertEquals("Main", sources.getListView().getAdapter().getItem(0).toString());
        sources.getListView().performItemClick(null, 0, 0);
        assertTrue(player().contains("Episode One"));
    }

    @Test
    public void unknownMediaShowsAnError() {
        // A history row for media 999, which the store does not hold.
        AppComponent.get().mediaRepository().historyDao.insert(gson.fromJson("{\"id\":9,\"type\":\"0\",\"mediaId\":\"999\",\"title\":\"Gone\"}", History.class));
        activity.update(true);
        await(() -> rows(R.id.recycler_history).getAdapter().getItemCount() == 2);
        rows(R.id.recycler_history).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Opening that row ends in a toast, not a list or player.
        await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void removeSheetsDeleteHistoryAndStreamRows() {
        Dialog sheet = openSheet(R.id.recycler_history);
        assertEquals("Are you sure you want to delete First Movie from history", text(sheet));
        // Cancel closes the sheet without deleting anything.
        sheet.findViewById(R.id.text_view_cancel).performClick();
        assertFalse(sheet.isShowing());
        Dialog delete = openSheet(R.id.recycler_history);
        delete.findViewById(R.id.view_delete_from_history).performClick();
        // Delete closes the sheet, empties the list and removes the row from the database.
        await(() -> !delete.isShowing() && rows(R.id.recycler_history).getAdapter().getItemCount() == 0);
        assertTrue(AppComponent.get().mediaRepository().historyDao.getAll().isEmpty());

        // Streams are held in a list on the activity; the added entry shows once update rebuilds
        // the list.
        activity.streams.add(gson.fromJson("{\"title\":\"Live Channel\"}", Stream.class));
        activity.update(true);
        Dialog streamSheet = openSheet(R.id.recycler_streams);
        // The stream sheet's wording differs from the history sheet's.
        assertEquals("Are you sure you want to delete Live Channel from your history", text(streamSheet));
        streamSheet.findViewById(R.id.view_delete_from_history).performClick();
        await(() -> !streamSheet.isShowing() && rows(R.id.recycler_streams).getAdapter().getItemCount() == 0);
    }

    private Dialog openSheet(int list) {
        // Lets layout bind the rows before the first one is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row(list).findViewById(R.id.action_delete).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String text(Dialog sheet) {
        return ((TextView) sheet.findViewById(R.id.text_overview_label)).getText().toString();
    }

    private RecyclerView rows(int id) {
        return activity.findViewById(id);
    }

    private android.view.View row(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first row's view; null if layout has not bound it.
        return rows(id).findViewHolderForAdapterPosition(0).itemView;
    }

    private AlertDialog awaitList() {
        // Remembers the current dialog so an older list is not mistaken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String player() {
        // Waits until an activity starts, without taking it off the queue, then takes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        // Serializes the player's media to JSON so tests can check for a url or title in it.
        return gson.toJson(intent.getSerializableExtra("easyplex_media_key"));
    }
}
