/*
 * Tests of EasyPlexMainPlayer and its PlayerController, playing a generated WAV file. open hands a
 * seeded Media and the file's URI to MediaUtils.playMedia, which starts the player; start then
 * builds that started intent through a Robolectric controller and fills player, a and pc. Each
 * open is followed by exactly one start. Observable values on pc are read through their field b.
 * setUp stores a licence and a premium user, and ad tests switch to a free user before open. leave
 * stops playback at 5 s so the player records it in history.
 */
package com.thaidramapro.ui.player;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adevents.AdEvent;
import app.injection.AppComponent;
import app.moviedetails.observers.AdClosedDispatcher;
import backend.BackendServer;
import backend.CoreTestRule;
import common.PlaybackSettings;
import history.HistoryActivity;
import jf.LoadingAdState;
import lf.AdCuePointTracker;
import license.LicenseKeys;
import media.MediaFactory;
import player.PlayerController;
import utils.MediaUtils;

/**
 * The player as a movie link opens it, playing a 20 s A-law WAV (the host has no decoder for it,
 * so the track is reported unsupported and the player's own clock runs the playback).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public CoreTestRule backend = new CoreTestRule();
    /**
     * Holds the WAV files that wav() writes; the folder is removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();
    /**
     * Kept so tests can drive the lifecycle (pause, stop), which is what records history.
     */
    private ActivityController<EasyPlexMainPlayer> player;
    private EasyPlexMainPlayer a;
    private PlayerController pc;

    @Before
    public void setUp() {
        AppComponent.get().settingsManager().refresh().blockingAwait();
        prefs().putString(LicenseKeys.key(), "ok").commit();
        user(1);
    }

    @Test
    public void playsTheMovieAndMirrorsItsState() throws Exception {
        open(media("1"));
        assertTrue(a.exoPlayer.getPlayWhenReady());
        // Kind "0" is what a plain movie link reports. getTitle reports the media id string here,
        // not the name.
        assertEquals("0", pc.getSourceKind());
        assertEquals("1", pc.getTitle());
        assertEquals("", a.binding.adText.getText().toString());
        // 3 is ExoPlayer's ready state.
        await(() -> pc.playbackState.b == 3);
        assertTrue(pc.isPlaying.b);
        // 160000 samples at 8000 Hz make a 20000 ms track.
        assertEquals(20000, a.exoPlayer.getDuration());
        assertEquals("Audio Error", ShadowToast.getTextOfLatestToast());
        // Both sides are zero-padded mm:ss strings, so string order matches time order.
        await(() -> pc.elapsedText.b.compareTo("00:05") >= 0);
        assertEquals("Up next in " + pc.remainingText.b, pc.upNextText.b);
        // After at least 5 s have played, the remaining time reads as a negative value between 10
        // and 19 seconds.
        assertTrue(pc.remainingText.b.startsWith("-00:1"));
        assertTrue(pc.isPlayingNext.b);
        assertTrue(a.isLicenseChecked);
        assertEquals("ok", PreferenceManager.getDefaultSharedPreferences(app).getString(LicenseKeys.key(), ""));
        // Playback runs immersive, with the navigation bar hidden.
        assertTrue((a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        pc.videoListener.onVideoSizeChanged(1920, 1080, 0, 1f);
        // 1920 / 1080 ≈ 1.777.
        assertEquals(1.777f, pc.aspectRatio, 0.01f);
        pc.videoListener.onVideoSizeChanged(1920, 0, 0, 1f);
        // A zero height gives a ratio of 1 rather than a division by zero.
        assertEquals(1f, pc.aspectRatio, 0f);
    }

    @Test
    public void seekBarButtonsLogoAndNextButton() throws Exception {
        open(media("1"));
        await(() -> pc.playbackState.b == 3);
        a.binding.seekBar.setMax(100);
        a.binding.seekBar.setProgress(50);
        pc.onStartTrackingTouch(a.binding.seekBar);
        pc.onStopTrackingTouch(a.binding.seekBar);
        // Progress 50 of max 100 seeks to half of the 20000 ms track, 10000 ms, once tracking
        // stops.
        assertEquals(10000, a.exoPlayer.getCurrentPosition(), 100);
        a.binding.rewindButton.performClick();
        a.binding.rewindButton.performClick();
        // Two rewinds from 10 s end at 0; the position does not go below the start.
        assertEquals(0, a.exoPlayer.getCurrentPosition(), 100);
        a.exoPlayer.seekTo(15000);
        a.binding.forwardButton.performClick();
        // Forward from 15 s stops at the 20 s duration.
        assertEquals(20000, a.exoPlayer.getCurrentPosition());
        a.exoPlayer.seekTo(7000);
        pc.hideNextAfterSeconds.set(5);
        pc.setNextEnabled(true);
        pc.updateProgress();
        // With the hide limit at 5 s and the position at 7 s, one tick plus 600 ms of looper time
        // turns the next button off and fades the logo to fully transparent.
        idle(600);
        assertFalse(pc.isNextEnabled.b);
        assertEquals(0f, a.binding.playerLogo.getAlpha(), 0f);
        a.exoPlayer.clearMediaItems();
        a.binding.forwardButton.performClick();
        assertEquals(10000, a.exoPlayer.getCurrentPosition());
    }

    @Test
    public void tickWithoutAModelFailsAndWithoutALicenceCloses() throws Exception {
        open(media("1"));
        pc.mediaInfo = null;
        // updateProgress must fail with AssertionError when there is no model. If it returns
        // normally, the IllegalStateException escapes the catch and fails the test.
        try {
            pc.updateProgress();
            throw new IllegalStateException();
        } catch (AssertionError expected) {
        }
        pc.mediaInfo = a.mediaModel;
        // With the model restored but the licence cleared, one tick closes the player.
        prefs().clear().commit();
        pc.updateProgress();
        assertFalse(pc.isPlayingNext.b);
        assertTrue(a.isFinishing());
    }

    @Test
    public void prerollAndMidRollAdsForAFreeUser() throws Exception {
        // The free user must be stored before open, so the preroll is set up when the player
        // starts.
        user(0);
        open(media("1"));
        assertEquals("https://iab-publicfiles.s3.amazonaws.com/vast/VAST-4.0-Short-Intro.mp4",
                a.adPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Ad", a.binding.adText.getText().toString());
        // 1 is ExoPlayer's idle state: the main player waits while the ad plays.
        assertEquals(1, a.exoPlayer.getPlaybackState());
        // 5 s of looper time carries the short ad to its end, after which the main player becomes
        // ready and plays.
        idle(5000);
        await(() -> pc.playbackState.b == 3 && a.exoPlayer.getPlayWhenReady());
        assertEquals("", a.binding.adText.getText().toString());

        // A tracker with a single cue point at 10000 ms: the tick at 5 s only queues the ad, and
        // the tick at 10 s starts loading it and pauses the movie.
        a.adCuePointTracker = new AdCuePointTracker(a.prerollController, new long[]{10000});
        a.exoPlayer.seekTo(5000);
        pc.updateProgress();
        assertNotNull(a.prerollController.adQueue);
        a.exoPlayer.seekTo(10000);
        pc.updateProgress();
        assertTrue(a.prerollController.state instanceof LoadingAdState);
        assertEquals("Ad", a.binding.adText.getText().toString());
        assertFalse(a.exoPlayer.getPlayWhenReady());
        // The completed event hands playback back to the movie and clears the ad label.
        a.prerollController.sendEvent(AdEvent.AD_COMPLETED);
        assertTrue(a.exoPlayer.getPlayWhenReady());
        assertEquals("", a.binding.adText.getText().toString());
    }

    @Test
    public void liveWindowErrorReloadsOnlyAStream() throws Exception {
        open(media("1"));
        a.exoPlayer.stop();
        // For a movie, a behind-live-window error only sets the error flag; the player stays idle.
        pc.onPlayerError(ExoPlaybackException.createForSource(new BehindLiveWindowException()));
        assertTrue(pc.hasError.b);
        assertEquals(1, a.exoPlayer.getPlaybackState());
        // Setting model field 4 to "streaming" marks the media as a stream. The same error then
        // builds a new model and prepares again, so the state leaves idle.
        a.playMedia(a.mediaModel.with(4, "streaming"));
        a.exoPlayer.stop();
        Object model = a.mediaModel;
        pc.onPlayerError(ExoPlaybackException.createForSource(new BehindLiveWindowException()));
        assertTrue(model != a.mediaModel);
        assertTrue(a.exoPlayer.getPlaybackState() != 1);
    }

    @Test
    public void endOfAMovieOffersTheNextOneOrCloses() throws Exception {
        open(media("1"));
        // 4 is ExoPlayer's ended state; reporting it triggers the end-of-media handling.
        pc.onPlayerStateChanged(false, 4);
        assertTrue(a.adsInitialized);
        assertEquals(View.VISIBLE, a.binding.nextMovieLayout.getVisibility());
        await(() -> a.binding.nextMovieInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.binding.nextMovieProgress.getVisibility());
        assertEquals("Second Movie", a.binding.nextMovieTitle.getText().toString());
        a.binding.nextMoviePlayButton.performClick();
        assertEquals("2", pc.getTitle());
        a.binding.closeNextMovieButton.performClick();
        assertEquals(View.GONE, a.binding.nextMovieLayout.getVisibility());
        // Closing the ad with media 1 plays the first movie again from its sample link.
        new AdClosedDispatcher(a, media("1")).onAdClosed();
        assertEquals("1", pc.getTitle());
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", pc.getMediaUri().toString());

        // With autoplay turned off, the end of the movie closes the player instead of offering the
        // next one.
        prefs().putBoolean("autoplay_check", false).commit();
        pc.onPlayerStateChanged(false, 4);
        assertTrue(a.isFinishing());
    }

    // A next movie whose link is direct is resolved first (PlayerHolder, StreamChoiceClickListener kind 6); only once
    // its source plays is it the media the player saves
    @Test
    public void nextMovieWithADirectLinkPlaysTheResolvedSource() throws Exception {
        // Edits the store's live JSON for the second media's first source. The first host link
        // fails with an "Error" toast, so history keeps media 1; the second link resolves to a
        // file that then plays.
        JsonObject link = BackendServer.store().getAsJsonArray("media").get(1).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
        link.addProperty("playMode", 1);
        link.addProperty("link", "http://127.0.0.1:8089/hosts/html/2");
        open(media("1"));
        pc.onPlayerStateChanged(false, 4);
        CoreTestRule.await(() -> a.binding.nextMovieInfo.getVisibility() == View.VISIBLE);
        a.binding.nextMoviePlayButton.performClick();
        await(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and stopping the controller is what saves the history row read next.
        player.pause().stop();
        History played = AppComponent.get().database().historyDao().getAll().get(0);
        assertEquals("1", played.mediaId);
        assertEquals("First Movie", played.title);

        link.addProperty("link", "http://127.0.0.1:8089/hosts/dl/1");
        open(media("1"));
        pc.onPlayerStateChanged(false, 4);
        CoreTestRule.await(() -> a.binding.nextMovieInfo.getVisibility() == View.VISIBLE);
        a.binding.nextMoviePlayButton.performClick();
        CoreTestRule.await(() -> "http://127.0.0.1:8089/media/d.mp4".equals(pc.getMediaUri().toString()));
        assertEquals("2", pc.getTitle());
        assertEquals("0", pc.getSourceKind());
    }

    @Test
    public void serieEpisodesPlayNextFromTheEndTheButtonAndTheList() throws Exception {
        // deepCopy keeps these edits out of the store, so the server's copy of this series is
        // unchanged.
        JsonObject json = json("20").deepCopy();
        // The Pilot's source names its origin apart from its download link.
        JsonObject source = json.getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
        source.addProperty("origin", "http://origin.test");
        source.addProperty("downloadUrl", "http://127.0.0.1:8089/dl");
        Media serie = gson.fromJson(json, Media.class);
        open(serie);
        // Model field 11 is set to "2001". After the end, the controller reports "2002" and the
        // label of the next episode.
        a.playMedia(a.mediaModel.with(4, "1").with(11, "2001"));
        pc.onPlayerStateChanged(false, 4);
        assertEquals("2002", pc.getMediaUrl());
        assertEquals("S01E2 : The Return", a.mediaModel.get(5));
        assertEquals("http://127.0.0.1:8089/media/sample.mp4", pc.getMediaUri().toString());
        a.binding.listButton.performClick();
        assertEquals(View.VISIBLE, a.binding.episodesLayout.getVisibility());
        ListView list = a.binding.episodesList;
        await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Main", sources.getAdapter().getItem(0));
        sources.performItemClick(null, 0, 0);
        // Picking the first episode's source returns to "2001" and stores that source's origin in
        // the static PlaybackSettings.origin.
        assertEquals("2001", pc.getMediaUrl());
        assertEquals("http://origin.test", PlaybackSettings.origin);
        a.binding.nextButton.performClick();
        assertEquals("2002", pc.getMediaUrl());
        a.binding.closeEpisodesButton.performClick();
        assertEquals(View.GONE, a.binding.episodesLayout.getVisibility());
        assertTrue(a.exoPlayer.getPlayWhenReady());
        // The next one, S2E1, has no links: the player closes as after the last episode.
        a.binding.nextButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsPanelsDetailsGenresAndMovieList() throws Exception {
        open(media("1"));
        a.binding.settingsButton.performClick();
        assertEquals(View.VISIBLE, a.binding.settingsLayout.getVisibility());
        assertEquals(View.GONE, a.binding.controlsLayout.getVisibility());
        a.binding.detailsButton.performClick();
        assertEquals(View.VISIBLE, a.binding.mediaDetailsLayout.getVisibility());
        // Opening details pauses playback; closing them resumes it.
        assertFalse(a.exoPlayer.getPlayWhenReady());
        await(() -> "First Movie".equals(a.binding.mediaDetailsTitle.getText().toString()));
        a.binding.closeMediaDetailsButton.performClick();
        assertEquals(View.GONE, a.binding.mediaDetailsLayout.getVisibility());
        assertTrue(a.exoPlayer.getPlayWhenReady());

        a.binding.genresButton.performClick();
        assertEquals(View.VISIBLE, a.binding.genresLayout.getVisibility());
        await(() -> a.binding.genresList.getAdapter() != null);
        assertEquals("Comedy", a.binding.genresList.getAdapter().getItem(1));
        a.binding.genresBackButton.performClick();
        assertEquals(View.GONE, a.binding.genresLayout.getVisibility());

        a.binding.listButton.performClick();
        assertEquals(View.VISIBLE, a.binding.movieListLayout.getVisibility());
        await(() -> a.binding.movieList.getAdapter() != null);
        assertEquals("Second Movie", a.binding.movieList.getAdapter().getItem(0));
        a.binding.movieList.performItemClick(null, 0, 0);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Main", sources.getAdapter().getItem(0));
        sources.performItemClick(null, 0, 0);
        assertEquals("2", pc.getTitle());
    }

    @Test
    public void speedDialogSetsThePickedSpeed() throws Exception {
        open(media("1"));
        a.binding.speedButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Seven speeds, with "Normal" checked at index 3. Index 5 gives 1.5x, and the pick
        // dismisses the dialog.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(3, list.getCheckedItemPosition());
        assertEquals("Normal", list.getAdapter().getItem(3));
        list.performItemClick(null, 5, 5);
        assertEquals(1.5f, a.exoPlayer.getPlaybackParameters().speed, 0f);
        assertEquals("1.5x", pc.speedText.b);
        assertFalse(dialog.isShowing());
    }

    // Subtitles button → the media's rows or the chooser → the pick reloads with the file
    @Test
    public void subtitlesButtonRowsAndChooserPlayThePickedSubtitle() throws Exception {
        open(media("1"));
        // Subtitle files land in this app-specific directory, named after the media id, such as
        // 1.srt.
        File dir = a.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath());
        a.binding.subtitlesButton.performClick();
        assertEquals(View.VISIBLE, a.binding.subtitlesLayout.getVisibility());
        RecyclerView rows = a.binding.subtitlesList;
        await(() -> rows.getAdapter() != null);
        // Laying out the list gives it a size, so view holders exist for the rows tapped below.
        rows.layout(0, 0, 800, 800);
        synchronized (BackendServer.class) { // a download that outlasts the 4 s of the toast
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The toast is checked right after the click, before the looper time passes.
            assertEquals("The Thai" + a.getString(R.string.ready_5sec), ShadowToast.getTextOfLatestToast());
            idle(4000);
        }
        await(() -> "Thai".equals(pc.currentSubtitle.b));
        assertTrue(new File(dir, "1.srt").isFile());
        // Model field 8 holds the local path of the loaded subtitle.
        assertEquals(new File(dir, "1.srt").getPath(), a.mediaModel.get(8));
        assertTrue(pc.hasSubtitles.b);
        // rows without a format still reload the movie with them, zipped or not
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> "English".equals(pc.currentSubtitle.b));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("French", pc.subtitlesLabel.b);

        // Deleting the file forces the chooser path to download it again.
        new File(dir, "1.srt").delete();
        // With subtitleSource 1 in the server settings, refreshed here, the subtitles button opens
        // a chooser dialog instead of the panel.
        BackendServer.store().getAsJsonObject("settings").addProperty("subtitleSource", 1);
        AppComponent.get().settingsManager().refresh().blockingAwait();
        a.binding.subtitlesButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The seeded rows of the playing title, "First Movie"
        assertEquals("English", chooser.getListView().getAdapter().getItem(0));
        assertEquals("Thai", chooser.getListView().getAdapter().getItem(1));
        synchronized (BackendServer.class) { // a download that outlasts the 5 s of the toast
            chooser.getListView().performItemClick(null, 1, 1);
            assertFalse(chooser.isShowing());
            idle(5000);
        }
        await(() -> "Thai".equals(pc.subtitlesLabel.b));
        assertEquals(new File(dir, "1.srt").getPath(), a.mediaModel.get(8));
    }

    private void open(Media media) throws Exception {
        // playMedia only starts the player intent, which the shadow application records; start()
        // takes it from there.
        MediaUtils.playMedia(app, media, wav());
        start();
    }

    /** Builds the player the app started last. */
    private void start() {
        // getNextStartedActivity removes the intent it returns, so each started player is built
        // once.
        player = Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(app).getNextStartedActivity()).setup();
        a = player.get();
        pc = (PlayerController) a.getPlayerController();
    }

    /** Leaves the playing player at 5 s of its 20. */
    private void leave() throws Exception {
        // Waiting for ready lets the seek take effect before the lifecycle stops the player.
        await(() -> pc.playbackState.b == 3);
        a.exoPlayer.seekTo(5000);
        player.pause().stop();
    }

    // What the player played is in the history; the anime screen resumes the episode
    @Test
    public void playedMovieEpisodeAndStreamAreInTheHistory() throws Exception {
        open(media("1"));
        leave();
        Media anime = media("30");
        MediaUtils.playEpisode(app, anime, anime.getSeasons().get(0).getEpisodes().get(0), wav(), null);
        start();
        leave();
        open(media("10"));
        leave();

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycler_history);
        // The movie and the episode fill this list; the live channel goes to the separate streams
        // list.
        await(() -> rows.getAdapter().getItemCount() == 2);
        rows.layout(0, 0, 800, 800);
        assertEquals("First Movie", title(rows, 0));
        assertEquals("Episode One", title(rows, 1));
        RecyclerView streams = history.findViewById(R.id.recycler_streams);
        streams.layout(0, 0, 800, 800);
        assertEquals("Live Channel", title(streams, 0));

        // The anime screen resumes it; a link to resolve lists its qualities (StreamChoiceListener 0), the sheet plays the pick
        JsonObject settings = BackendServer.store().getAsJsonObject("settings");
        settings.addProperty("streamMode", 1);
        settings.addProperty("playerChooserMode", 1);
        // Both modes come from the server settings, so the refresh is needed before the anime
        // screen is built.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        JsonObject link = json("30").getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0)
                .getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
        link.addProperty("playMode", 1);
        link.addProperty("link", "http://127.0.0.1:8089/hosts/iplhd/v/abc");
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class,
                new Intent(app, AnimeDetailsActivity.class).putExtra("movie", anime)).setup().get();
        await(() -> screen.binding.resumeLayout.getVisibility() == View.VISIBLE);
        // 5 s out of 20 is 25 %.
        assertEquals(25, screen.binding.resumeProgressBar.getProgress());
        // Resetting the dialogs makes the wait below match only the quality list that the resume
        // tap opens.
        ShadowDialog.reset();
        screen.binding.resumeLayout.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        // Field 6 of the media key holds the picked link, the second quality's "u2".
        assertEquals("u2", ((MediaFactory) shadowOf(screen).getNextStartedActivity().getSerializableExtra("easyplex_media_key")).get(6));
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private Media media(String id) {
        return gson.fromJson(json(id), Media.class);
    }

    /**
     * Returns the store's own object, so changes to it alter what the server sends. It returns
     * null when no id matches.
     */
    private static JsonObject json(String id) {
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (((JsonObject) item).get("id").getAsString().equals(id)) {
                return (JsonObject) item;
            }
        }
        return null;
    }

    private android.content.SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app).edit();
    }

    private void user(int premium) {
        // Only premium varies; every user has id 7 and token "t".
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":" + premium + ",\"accessToken\":\"t\"}", User.class));
    }

    /** 20 s of A-law samples at 8 kHz. */
    private String wav() throws Exception {
        // n is both the sample count and the byte count, since each sample is one byte: 160000 /
        // 8000 Hz = 20 s.
        int n = 160000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte RIFF header: chunk size 36 + n, a 16-byte fmt chunk with format tag 6 (A-law),
        // 1 channel, 8000 Hz, 8000 bytes per second, block align 1 and 8 bits, then a data chunk
        // of n bytes.
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 6).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        File f = tmp.newFile();
        // The whole buffer is written out; the sample bytes are never filled in and stay zero.
        Files.write(f.toPath(), b.array());
        return Uri.fromFile(f).toString();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
