/*
 * Exercises the anime details screen against the local backend store. Setup loads settings, sets
 * the license preference and saves signed-in free user 7. Each test then opens the screen on anime
 * 30, read from the store, and clicks the title, share, play, report, watchlist, resume and
 * episode-row controls. It checks toasts, dialogs, started intents and what the backend recorded.
 * open() waits for loading to end and selects the first season itself when the spinner was filled
 * but no episode list exists yet. settings() replaces the whole Settings object, so each call
 * drops any field an earlier call set.
 */
package com.thaidramapro.ui.animes;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.media.Resume;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.DetailsAdapter;
import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import license.LicenseKeys;
import utils.MediaUtils;

/**
 * The anime details screen as an anime card opens it: extra "movie" = seed anime 30 ("First Anime",
 * season "Season 1" with episode 3001 "Episode One").
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {

    /**
     * Rule-managed backend whose JSON store the tests read and edit before opening the screen;
     * await also comes from it.
     */
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        // Blocks until settings are loaded from the backend, so the settings manager is filled
        // before settings("") replaces its object below.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        // commit() writes synchronously, so the license value is stored before any activity reads
        // it; unlicensedClosesOnSeasonSelection removes it again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        // premium 0 makes this a free user, which the rewarded-ad case depends on; id 7 matches
        // the userId stored with every resume point below.
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}", User.class));
        settings("");
    }

    @Test
    public void fillsTitleAndSeasonEpisodes() {
        // The single season holds a single episode, so the adapter has one row, and row() binds it
        // directly.
        AnimeDetailsActivity a = open();
        assertEquals("First Anime", a.binding.textTitle.getText().toString());
        DetailsAdapter adapter = (DetailsAdapter) a.binding.recyclerViewEpisodes.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Episode One", ((TextView) row(a).itemView.findViewById(R.id.episodeTitle)).getText().toString());
    }

    @Test
    public void unlicensedClosesOnSeasonSelection() {
        // With the key removed, isFinishing() is read after open() has waited for loading and
        // selected the first season.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove(LicenseKeys.key()).commit();
        assertTrue(open().isFinishing());
    }

    @Test
    public void shareSendsText() {
        AnimeDetailsActivity a = open();
        // The expected text joins the title, the appName setting "Stream" and the share link for
        // id 30, and the comparison is exact, so any spacing change in the share text fails it.
        a.binding.shareButton.performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Seen  'First Anime' on Stream  yet ?https://media-share.example/animes/30", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playOnMobileWithWifiCheckWarns() {
        AnimeDetailsActivity a = open();
        // wifi_check is turned on only after open(), so it affects the play click and not the
        // screen's startup.
        a.sharedPreferences.edit().putBoolean("wifi_check", true).commit();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected mobile network, so the check finds no Wi-Fi when play is
        // pressed.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        a.binding.playButton.performClick();
        // The warning is an AppCompat AlertDialog whose message view must hold the wifi_required
        // string.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.wifi_required), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void reportIsSent() {
        AnimeDetailsActivity a = open();
        a.binding.reportButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_post)).setText("bad");
        d.findViewById(R.id.view_report).performClick();
        await(() -> !d.isShowing());
        assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("bad", BackendServer.store().getAsJsonArray("reports").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void watchlistAddsAndRemoves() {
        AnimeDetailsActivity a = open();
        // The first click adds at once, with a toast and the filled icon. await waits until the
        // watchlist holds id 30, so the second click finds it and removes it instead of adding
        // again.
        a.binding.favoriteButton.performClick();
        assertEquals("Added: First Anime", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_in_favorite, shadowOf(a.binding.favoriteButton.getDrawable()).getCreatedFromResId());
        await(() -> a.watchlist.contains(30));
        a.binding.favoriteButton.performClick();
        assertEquals("Removed: First Anime", ShadowToast.getTextOfLatestToast());

        // watchlistMode 1 switches to the online watchlist, whose confirmation toast arrives
        // later, so it is awaited rather than asserted directly.
        settings("\"watchlistMode\":1");
        AnimeDetailsActivity online = open();
        online.binding.favoriteButton.performClick();
        await(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resumeBarForThisDeviceOnly() {
        // resumeOffline 1 makes the screen read resume points from the local database; the
        // rewardedNetwork setting selects the rewarded ad path.
        settings("\"resumeOffline\":1,\"rewardedNetwork\":\"Admob\"");
        // Every stored media becomes premium, so free user 7 must go through the rewarded ad
        // before playback.
        BackendServer.store().getAsJsonArray("media").forEach(m -> m.getAsJsonObject().addProperty("premium", 1));
        // A history row for anime 30, episode 3001, links the local resume point below to this
        // anime.
        History h = new History();
        h.id = 30;
        h.type = "anime";
        h.mediaId = "30";
        h.episodeId = "3001";
        AppComponent.get().database().historyDao().insert(h);
        // Position 300000 of 1200000 ms is 25 percent, leaving 900000 ms; these are the bar
        // progress and the remaining-time text checked below.
        saveResume(MediaUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        AnimeDetailsActivity a = open();
        await(() -> a.binding.resumeLayout.getVisibility() == View.VISIBLE);
        assertEquals(25, a.binding.resumeProgressBar.getProgress());
        assertEquals(MediaUtils.formatDuration(900000, true), a.binding.timeRemaining.getText().toString());
        // Premium anime, free user: the rewarded ad, then the resumed episode plays
        RewardedAd.reset();
        await(() -> a.rewardedAd != null);
        a.binding.resumeLayout.performClick();
        // Runs the posted ad callbacks so the player start is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, RewardedAd.shown.size());
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The same resume point saved under another device id must not show: once loading ends,
        // the bar stays GONE.
        saveResume("other-device");
        AnimeDetailsActivity other = open();
        await(() -> other.binding.resumeLayout.getVisibility() == View.GONE && other.binding.loadingBar.getVisibility() == View.GONE);
    }

    @Test
    public void rowButtonsAndMiniPlaySheet() {
        AnimeDetailsActivity a = open();
        RecyclerView.ViewHolder row = row(a);
        // The base settings carry no enableDownload field, and the row's download button only
        // toasts download_disabled.
        row.itemView.findViewById(R.id.downloadButton).performClick();
        assertEquals(a.getString(R.string.download_disabled), ShadowToast.getTextOfLatestToast());
        // Clicking the row opens the mini play sheet, which shows the episode name and a rating of
        // 4.
        row.itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Episode One", ((TextView) sheet.findViewById(R.id.text_view_video_next_release_date)).getText().toString());
        assertEquals(4.0f, ((RatingBar) sheet.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        // Cleared so the second check can't pass on the toast left by the row's own download
        // button.
        ShadowToast.reset();
        sheet.findViewById(R.id.episodeDownload).performClick();
        assertEquals(a.getString(R.string.download_disabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineRowResumeShowsBarAndTime() {
        // Online resume for episode 3001 and user 7, kept under key "3001" in the store's resume
        // object: 300 of 1200 gives the 25 percent row progress.
        JsonObject resume = new JsonObject();
        resume.addProperty("mediaId", "3001");
        resume.addProperty("position", 300);
        resume.addProperty("duration", 1200);
        resume.addProperty("userId", 7);
        BackendServer.store().getAsJsonObject("resume").add("3001", resume);
        AnimeDetailsActivity a = open();
        RecyclerView.ViewHolder row = row(a);
        View bar = row.itemView.findViewById(R.id.resumeProgressBar);
        // The online resume arrives asynchronously, so the row's bar is awaited before its
        // progress is read.
        await(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals(25, ((android.widget.ProgressBar) bar).getProgress());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.timeRemaining).getVisibility());
    }

    @Test
    public void longPressTogglesNotifyFlag() {
        AnimeDetailsActivity a = open();
        // The long press opens the notify sheet. flag_add must close it and store notify_30 as
        // true. row() binds a fresh holder each time, so the badge reflects the current flag.
        row(a).itemView.performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.flag_add).performClick();
        assertFalse(d.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("notify_30", false));
        assertEquals(View.VISIBLE, row(a).itemView.findViewById(R.id.flagBadge).getVisibility());
        row(a).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.flag_remove).performClick();
        assertEquals(View.GONE, row(a).itemView.findViewById(R.id.flagBadge).getVisibility());
    }

    /**
     * Deserializes anime 30 from the store into Media; the last match wins, and media stays null
     * if none matches. Passes it as the "movie" extra and waits until loadingBar is GONE. If the
     * spinner has an adapter but no episode adapter exists yet, season 0 is selected by calling
     * the listener directly, so callers always get an episode list.
     */
    private AnimeDetailsActivity open() {
        Media media = null;
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals("30")) {
                media = gson.fromJson(item, Media.class);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("movie", media);
        AnimeDetailsActivity a = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
        await(() -> a.binding.loadingBar.getVisibility() == View.GONE);
        if (a.binding.seasonsSpinner.getAdapter() != null && a.binding.recyclerViewEpisodes.getAdapter() == null) {
            a.binding.seasonsSpinner.getOnItemSelectedListener().onItemSelected(a.binding.seasonsSpinner, null, 0, 0);
        }
        return a;
    }

    private void settings(String values) {
        // Base fields plus the given JSON fragment, joined by a comma only when the fragment is
        // non-empty: settings("\"watchlistMode\":1") ends the object with ,"watchlistMode":1.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"appName\":\"Stream\",\"appUrl\":\"https://app.example\"" + (values.isEmpty() ? "" : "," + values) + "}", Settings.class);
    }

    /**
     * Local resume point for episode 3001 and user 7, in milliseconds; deviceId decides whether
     * this device's screen shows it.
     */
    private void saveResume(String deviceId) {
        Resume resume = new Resume();
        resume.id = 3001;
        resume.mediaId = "3001";
        resume.position = 300000;
        resume.duration = 1200000;
        resume.userId = 7;
        resume.deviceId = deviceId;
        AppComponent.get().database().resumeDao().insert(resume);
    }

    /**
     * Creates and binds a new holder for position 0 outside any layout, using view type 0, so each
     * call reflects the adapter's current data and no earlier holder.
     */
    private static RecyclerView.ViewHolder row(AnimeDetailsActivity a) {
        RecyclerView list = a.binding.recyclerViewEpisodes;
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        return holder;
    }
}
