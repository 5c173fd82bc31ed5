/*
 * Opens the streaming details, cast details and notification launch screens under Robolectric with
 * the extras their callers put, then follows buttons into dialogs, toasts, started intents or the
 * BackendServer store. Media come either from the test API's rateMedia or from JSON turned into
 * Media and Cast by Gson. Private helpers build each launch and read labels and the next started
 * activity. Results that arrive later are polled with await.
 */
package com.thaidramapro.ui.streaming;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.credits.Cast;
import com.thaidramapro.ui.casts.CastDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import app.moviedetails.observers.AdClosedDispatcher;
import backend.BackendServer;
import backend.CoreTestRule;
import media.MediaFactory;

/**
 * The streaming details screen with its report, the cast member screen and the notification
 * launch, each started with the extras its callers put.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    @Test
    public void streamingDetailsShowTheChannelAndSendAReport() {
        // The featured card's call for a streaming item.
        Media channel = AppComponent.get().api().rateMedia("10", "test").blockingFirst();
        // blockingFirst waits for the first emitted Media, so the screen is built with the loaded
        // channel before its title, overview and genre labels are read.
        StreamingetailsActivity screen = Robolectric.buildActivity(StreamingetailsActivity.class,
                new Intent().putExtra("movie", channel)).setup().get();
        assertEquals("Live Channel", text(screen, R.id.textTitle));
        assertEquals("News around the clock.", text(screen, R.id.textOverview));
        assertEquals("Live", text(screen, R.id.textGenre));

        screen.findViewById(R.id.buttonReport).performClick();
        // The latest dialog is the report dialog, since the click just above is the last thing
        // that created one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Live Channel", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_post)).setText("bad");
        dialog.findViewById(R.id.view_report).performClick();
        // Sending finishes later, so the test waits for the dialog to close before reading the
        // toast and the first stored report.
        await(() -> !dialog.isShowing());
        assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
        JsonObject report = BackendServer.store().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("Live Channel", report.get("title").getAsString());
        assertEquals("bad", report.get("message").getAsString());
    }

    @Test
    public void aPlayedStreamReachesThePlayerAsAStream() {
        // The seeded channel has no links: it gets one.
        BackendServer.store().getAsJsonArray("media").forEach(m -> {
            if (m.getAsJsonObject().get("id").getAsString().equals("10")) {
                m.getAsJsonObject().add("videos", JsonParser.parseString("[{\"link\":\"http://127.0.0.1:8089/media/live.m3u8\",\"server\":\"Live\"}]"));
            }
        });
        Media channel = AppComponent.get().api().rateMedia("10", "test").blockingFirst();
        StreamingetailsActivity screen = Robolectric.buildActivity(StreamingetailsActivity.class,
                new Intent().putExtra("movie", channel)).setup().get();
        screen.findViewById(R.id.buttonPlay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        // The stream kind is checked at element 4 of the MediaFactory passed under
        // easyplex_media_key.
        assertEquals("streaming", ((MediaFactory) player.getSerializableExtra("easyplex_media_key")).get(4));
    }

    @Test
    public void castFacebookOpensTheProfileOrSaysThereIsNone() {
        // The first cast has the handle abc, which must open a view intent on a profile URL built
        // from it; the second has none and only a toast is expected.
        CastDetailsActivity screen = castScreen("{\"name\":\"Ann Actor\",\"facebook\":\"abc\"}");
        assertEquals("Ann Actor", text(screen, R.id.casterName));
        screen.findViewById(R.id.facebookButton).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.facebook.com/abc", view.getDataString());

        castScreen("{\"name\":\"Bob Actor\"}").findViewById(R.id.facebookButton).performClick();
        assertEquals("No Facebook Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationLaunchAsksFreeUsersToSubscribeForPremiumTitles() {
        // A premium title shows the subscribe dialog; its go-pro text must start SettingsActivity
        // and close the dialog, while the launch screen stays open.
        MovieNotificationLaunchActivity screen = launch("{\"id\":\"1\",\"premium\":1}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // Without premium, the launch goes straight on to MovieDetailsActivity for id 2 and
        // finishes itself.
        MovieNotificationLaunchActivity free = launch("{\"id\":\"2\"}");
        assertDetailsOf(free, "2");
        assertTrue(free.isFinishing());
    }

    @Test
    public void closedInterstitialLaunchesTheDeferredMedia() {
        MovieNotificationLaunchActivity screen = launch("{\"id\":\"1\",\"premium\":1}");
        // The dispatcher is given media 3 rather than the launched media 1, so the details start
        // shows that a closed ad launches the media the dispatcher holds.
        new AdClosedDispatcher(screen, new Gson().fromJson("{\"id\":\"3\"}", Media.class)).onAdClosed();
        assertDetailsOf(screen, "3");
    }

    /**
     * Puts the Gson-built Media in the movie extra and runs the activity up to resumed.
     */
    private static MovieNotificationLaunchActivity launch(String media) {
        return Robolectric.buildActivity(MovieNotificationLaunchActivity.class,
                new Intent().putExtra("movie", new Gson().fromJson(media, Media.class))).setup().get();
    }

    private static CastDetailsActivity castScreen(String cast) {
        return Robolectric.buildActivity(CastDetailsActivity.class,
                new Intent().putExtra("cast", new Gson().fromJson(cast, Cast.class))).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a new start; the
     * movie extra must be a Media with the given id.
     */
    private static void assertDetailsOf(android.app.Activity screen, String id) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, ((Media) next.getSerializableExtra("movie")).getId());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
