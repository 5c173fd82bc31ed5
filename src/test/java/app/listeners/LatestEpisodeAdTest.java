/*
 * Robolectric tests of the ads shown before a latest episode plays from the home screen. Each
 * scenario calls start(), which merges setting keys into the test server's stored settings,
 * reloads them, saves a user with the given premium flag and builds a fresh home activity.
 * longPress() then binds the first item of a row and long-presses it, and assertPlayer() waits for
 * the player activity's intent. Keys added by start() persist for the rest of that test, since
 * only the backend rule's reset clears the store.
 */
package app.listeners;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.R;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.vallevo.EpisodeDetailsActivity;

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

/** The ads before a latest episode plays: long press on the home rows of latest series (LEC) and anime (OC2) episodes. */
@RunWith(RobolectricTestRunner.class)
public class LatestEpisodeAdTest {

    /**
     * Resets the server's data before each test, so settings merged by start() do not reach the
     * next test.
     */
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    /**
     * Replaced on each start() call; assertions read its row state fields after playback.
     */
    private BaseActivity activity;

    @Before
    public void setUp() {
        // The ad classes' shown lists are static and are summed in rewardedAdThenPlays, so they
        // are cleared before every test.
        MaxRewardedAd.reset();
        RewardedAd.reset();
        StartAppAd.reset();
        Appodeal.reset();
    }

    @Test
    public void webAdCountsDownThenPlays() {
        start("\"dialogMode\":1,\"adWebViewUrl\":\"http://ads/a\"", 0);
        // The same web-ad flow is checked on both rows within one activity.
        for (int rowId : new int[]{R.id.rv_latest, R.id.rv_latest_anime}) {
            longPress(rowId);
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog d = ShadowDialog.getLatestDialog();
            // Idling lets the dialog's web view load before its last URL is read.
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf((WebView) d.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl();
            assertEquals("http://ads/a", url);
            // After 10 s of main-looper time the dialog is dismissed and the episode starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertFalse(d.isShowing());
            assertPlayer();
        }
        // Both rows clear their ad flag and timers after playing, so a later long press starts
        // afresh.
        assertFalse(activity.latest.adShown);
        assertNull(activity.latest.timer);
        assertNull(activity.latestAnime.countdownTimer);
    }

    @Test
    public void rewardedAdThenPlays() {
        // For these two networks the ad plays straight away on long press, with no dialog to
        // confirm.
        for (String net : new String[]{"StartApp", "Appodeal"}) {
            start("\"rewardedNetwork\":\"" + net + "\"", 0);
            longPress(R.id.rv_latest);
            assertPlayer();
        }
        // For these two networks the anime row first shows a dialog whose view_watch_ads button
        // starts the ad.
        for (String net : new String[]{"AppLovin", "Admob"}) {
            start("\"rewardedNetwork\":\"" + net + "\"", 0);
            longPress(R.id.rv_latest_anime);
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertPlayer();
        }
        // The episode screen, built on the first latest anime, uses the last network set and also
        // reaches the player after an ad.
        EpisodeDetailsActivity e = Robolectric.buildActivity(EpisodeDetailsActivity.class, new Intent(activity, EpisodeDetailsActivity.class)
                .putExtra("episode", activity.latestAnime.items.get(0))).setup().get();
        e.findViewById(R.id.playButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        // 2 + 2 shows from the two loops plus 1 from the episode screen make 5.
        assertEquals(5, StartAppAd.shown.size() + Appodeal.shown.size() + MaxRewardedAd.shown.size() + RewardedAd.shown.size());
        // For a premium user the StartApp count stays at the 1 from the first loop, so neither row
        // shows an ad.
        start("\"rewardedNetwork\":\"StartApp\",\"dialogMode\":1", 1);
        longPress(R.id.rv_latest_anime);
        assertPlayer();
        longPress(R.id.rv_latest);
        assertPlayer();
        assertEquals(1, StartAppAd.shown.size());
    }

    private void start(String settings, int premium) {
        // Wrapping the text in braces turns the key list into one JSON object, whose entries
        // overwrite or add to the stored settings.
        JsonObject s = new Gson().fromJson("{" + settings + "}", JsonObject.class);
        s.entrySet().forEach(e -> BackendServer.store().getAsJsonObject("settings").add(e.getKey(), e.getValue()));
        AppComponent.get().settingsManager().refresh().blockingAwait();
        AppComponent.get().tokenStore().save(new Gson().fromJson("{\"id\":7,\"premium\":" + premium + ",\"accessToken\":\"t\"}", User.class));
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView anime = activity.findViewById(R.id.rv_latest_anime);
        RecyclerView series = activity.findViewById(R.id.rv_latest);
        // Both rows load from the network, so the wait covers both before any long press.
        await(() -> anime.getAdapter() != null && anime.getAdapter().getItemCount() > 0
                && series.getAdapter() != null && series.getAdapter().getItemCount() > 0);
    }

    private void longPress(int rowId) {
        RecyclerView row = activity.findViewById(rowId);
        // Creating and binding a holder for position 0 directly needs no layout pass; view type 0
        // is taken for the first item.
        RecyclerView.ViewHolder holder = row.getAdapter().createViewHolder(row, 0);
        row.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPlayer() {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNext consumes the intent, so the next assertPlayer waits for a new start.
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
