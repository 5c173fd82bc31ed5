/*
 * Checks how an episode row on the series screen picks a source and quality and hands it to the
 * built-in player, an external player or the download screen. pick does the shared part: it
 * replaces the settings, opens series 20, binds the first episode row by hand, clicks the given
 * button, takes the first entry of the list that opens and returns whichever activity was started.
 * It leaves the screen and the row adapter in fields so a test can carry on from there. link edits
 * the seed's first video in place before pick reads the series, so those edits reach the screen.
 */
package com.thaidramapro.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import common.PlaybackSettings;
import license.LicenseKeys;
import vallevo.ads.DownloadDialogHelper;
import vallevo.ads.QualityPickerCallback;
import video.VideoSource;

/** Source and quality selection on the series screen (seed series 20, episode "Pilot" with one link). */
@RunWith(RobolectricTestRunner.class)
public class SeriesSelectionTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();
    /**
     * Set by each pick; later steps read started activities from it.
     */
    private ValleVoActivity a;
    /**
     * Set by each pick; qualityPickerOpensTheSheetRows reaches the download dialog through it.
     */
    private DownloadDialogHelper helper;

    @Before
    public void setUp() {
        AppComponent.get().settingsManager().refresh().blockingAwait();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\"}", User.class));
    }

    @Test
    public void episodeLinkSetsSubtitleAndPlays() {
        // A subtitle url on the link is copied to the shared PlaybackSettings when the episode
        // plays.
        link().addProperty("subtitleUrl", "http://h/sub.srt");
        assertEquals(EasyPlexMainPlayer.class.getName(), pick("", R.id.playButton).getComponent().getClassName());
        assertEquals("http://h/sub.srt", PlaybackSettings.subtitleUrl);
    }

    @Test
    public void qualityPickerOpensTheSheetRows() {
        // With playMode 1 and dialogMode 1 the pick does not play at once; the test drives the
        // dialog's callback itself below.
        link().addProperty("playMode", 1);
        pick("\"dialogMode\":1", R.id.playButton);
        VideoSource s = new VideoSource();
        s.quality = "720p";
        s.url = "http://h/720.m3u8";
        ArrayList<VideoSource> l = new ArrayList<>();
        l.add(s);
        // On this path the dialog's callback is the quality picker, fed sources directly so no
        // host page is fetched.
        QualityPickerCallback picker = (QualityPickerCallback) helper.downloadDialog.callback;
        // With pick true a list of quality labels is shown instead of playing.
        picker.onSourcesLoaded(l, true);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("720p", list.getListView().getAdapter().getItem(0));
        // Choosing 720p opens a sheet of players.
        list.getListView().performItemClick(null, 0, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The external player button starts an intent for that app's package with the source url
        // as its data, and closes the sheet.
        sheet.findViewById(R.id.mxPlayer).performClick();
        Intent mx = shadowOf(a).getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://h/720.m3u8", mx.getDataString());
        assertFalse(sheet.isShowing());
        // With pick false the single source plays in the built-in player without a list.
        picker.onSourcesLoaded(l, false);
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // The download list's direct link: resolved by stream mode (StreamOptionClickListener 7/6), its picked quality downloaded
    @Test
    public void downloadListResolvesADirectLinkByStreamMode() {
        link().addProperty("playMode", 1);
        link().addProperty("link", "http://127.0.0.1:8089/hosts/iplhd/v/abc");
        // Runs the same flow in both stream modes; each must end at the same download.
        for (String streamMode : new String[]{"0", "1"}) {
            pick("\"enableDownload\":1,\"streamMode\":" + streamMode, R.id.downloadButton);
            // The link is resolved off the main thread, so the wait is for a list that has both
            // qualities.
            CoreTestRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            Intent download = shadowOf(a).getNextStartedActivity();
            assertEquals(AddDownloadActivity.class.getName(), download.getComponent().getClassName());
            assertEquals("u2", download.getStringExtra("url"));
            // Drops this list so the next pass's await cannot match it.
            ShadowDialog.reset();
        }
    }

    private Intent pick(String settings, int button) {
        // An empty settings string adds no comma, which keeps the JSON valid.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"tmdbApiKey\":\"test\",\"appName\":\"Stream\"" + (settings.isEmpty() ? "" : "," + settings) + "}", Settings.class);
        a = Robolectric.buildActivity(ValleVoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class)
                .putExtra("movie", gson.fromJson(series(), Media.class))).setup().get();
        RecyclerView rows = a.binding.recyclerViewEpisodes;
        CoreTestRule.await(() -> rows.getAdapter() != null);
        helper = (DownloadDialogHelper) rows.getAdapter();
        DownloadDialogHelper.DownloadDialogListener row = helper.createViewHolder(rows, 0);
        helper.bindViewHolder(row, 0);
        row.itemView.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Runs posted work so an activity started by the pick is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private static JsonObject series() {
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals("20")) {
                return item.getAsJsonObject();
            }
        }
        // Fails the test rather than returning null when series 20 is missing.
        throw new AssertionError();
    }

    private static JsonObject link() {
        // The first video of the first episode of the first season, which is Pilot's one link.
        return series().getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject()
                .getAsJsonArray("videos").get(0).getAsJsonObject();
    }
}
