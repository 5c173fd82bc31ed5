/*
 * Robolectric tests, run once per rewarded network name, of the ad gate in front of premium anime
 * and series episodes and featured items. Before each test every ad SDK class's recorded state is
 * reset, a licence value and a non-premium user are saved, and the settings point at the network
 * under test. A test opens a screen from the seeded backend, clicks a row button and then the
 * gate's watch button, and checks that the gate closed, the expected chooser and activity
 * followed, and the SDK recorded the expected shows.
 */
package ads;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.settings.SettingsActivity;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import license.LicenseKeys;
import vallevo.ads.DownloadDialogHelper;

/** The reward gates of premium episodes on the anime (kind 0) and series (kind 1) rows, per rewarded network. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RewardGateTest {

    /**
     * Each name is one run and its display name; it is written into the rewardedNetwork setting
     * and also picks which SDK's shown list and failNextLoad hook the helpers use, Admob falling
     * to their default branches.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return Arrays.asList(new Object[][]{{"AppLovin"}, {"Vungle"}, {"AppNext"}, {"Ironsource"}, {"StartApp"}, {"UnityAds"},
                {"Admob"}, {"Appodeal"}, {"Facebook"}});
    }

    /**
     * Tests change BackendServer.store's JSON, then refresh settings or rebuild screens so the app
     * reads the change.
     */
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final String net;
    private final Gson gson = new Gson();
    private Activity a;

    public RewardGateTest(String net) {
        this.net = net;
    }

    @Before
    public void setUp() {
        // The SDK classes keep static shown lists and failure flags, so each is reset before every
        // test.
        MaxRewardedAd.reset();
        Vungle.reset();
        Appnext.reset();
        IronSource.reset();
        StartAppAd.reset();
        UnityAds.reset();
        RewardedAd.reset();
        Appodeal.reset();
        com.facebook.ads.InterstitialAd.reset();
        // commit writes synchronously, so the licence value is stored before any activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        user(0);
        network(net);
    }

    private void network(String name) {
        // blockingAwait waits for the settings manager's refresh, so the edited values are in
        // place before the test continues.
        JsonObject settings = BackendServer.store().getAsJsonObject("settings");
        settings.addProperty("enableDownload", 1);
        settings.addProperty("rewardedNetwork", name);
        AppComponent.get().settingsManager().refresh().blockingAwait();
    }

    @Test
    public void animeGateRewardsThenPlaysOrDownloads() {
        // One gated click per row button, each on a fresh anime screen; picking the first chooser
        // row must start EasyPlexMainPlayer for play and AddDownloadActivity for download.
        for (int button : new int[]{R.id.playButton, R.id.downloadButton}) {
            // Kept so the Admob run can check that a shown rewarded ad is replaced by a new one
            // rather than reused.
            RewardedAd used = anime(1).rewardedAd;
            Dialog gate = watch(R.id.playButton == button ? animeRow(0).binding.playButton : animeRow(0).binding.downloadButton);
            assertFalse(gate.isShowing());
            assertEquals((R.id.playButton == button ? EasyPlexMainPlayer.class : AddDownloadActivity.class).getName(), pickFirst().getComponent().getClassName());
            if (net.equals("Admob")) {
                assertNotNull(adapter().rewardedAd);
                assertNotSame(used, adapter().rewardedAd);
            }
        }
        // Two gated clicks, so the network's shown list must hold exactly two entries.
        assertEquals(2, shown().size());
        // The ungated flows are checked in the AppLovin run only, once rather than per network.
        if (net.equals("AppLovin")) {
            freeMediaPremiumUserOrGoProSkipTheAd();
        }
    }

    @Test
    public void seriesGateRewardsThenPlays() {
        // Premium series 20 with the default non-premium user; only the play button is exercised,
        // giving one show.
        series(1);
        Dialog gate = watch(seriesRow().binding.playButton);
        assertFalse(gate.isShowing());
        assertEquals(EasyPlexMainPlayer.class.getName(), pickFirst().getComponent().getClassName());
        assertEquals(1, shown().size());
    }

    @Test
    public void featuredGateRewardsThenListsServers() {
        // The featured gate is driven by a user record with rewardEnabled set and adNetwork equal
        // to the network under test.
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":0,\"accessToken\":\"token-viewer\",\"playbackMode\":1,"
                + "\"rewardEnabled\":1,\"adNetwork\":\"" + net + "\"}", User.class));
        a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RecyclerView row = a.findViewById(R.id.rv_featured);
        // Waits for the six seeded featured items so that a holder at position 3 can exist after
        // scrolling.
        await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 6);
        row.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View play = row.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_play);
        // The gate appears only after the click's asynchronous work, so the click waits for a
        // dialog inside watch before the watch button is looked up.
        Dialog gate = watch(() -> {
            play.performClick();
            await(() -> ShadowDialog.getLatestDialog() != null);
        });
        // The reward path shows the loading toast, closes the gate and opens a server list with
        // the expected title.
        assertEquals(a.getString(R.string.loading_rewards), ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isShowing());
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Live Channel", ((TextView) servers.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(1, shown().size());
    }

    @Test
    public void failedAdStartsNothing() {
        // failNextLoad has no Admob case, so every rewarded load fails instead, set before the
        // screen is built.
        if (net.equals("Admob")) RewardedAd.failAllLoads(true);
        anime(1);
        failNextLoad();
        Dialog gate = watch(animeRow(0).binding.playButton);
        assertFalse(gate.isShowing());
        // The gate is still the newest dialog, so no chooser opened after it.
        assertEquals(gate, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Only StartApp and Admob report the failure with a toast, each with its own text; for
        // other networks no toast is expected.
        assertEquals(net.equals("StartApp") ? a.getString(R.string.ad_failed) : net.equals("Admob") ? "The rewarded ad wasn't ready yet" : null,
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown().size());
        if (net.equals("UnityAds")) {
            skippedUnityShowAndUnknownNetworkGiveNothing();
        }
    }

    /**
     * Ungated paths: free anime, premium anime for a premium user, the gate's go-pro link, which
     * opens SettingsActivity and closes the gate, and the series gate's close button, which starts
     * nothing.
     */
    private void freeMediaPremiumUserOrGoProSkipTheAd() {
        anime(0);
        animeRow(0).binding.playButton.performClick();
        assertEquals(EasyPlexMainPlayer.class.getName(), pickFirst().getComponent().getClassName());
        user(1);
        anime(1);
        animeRow(0).binding.playButton.performClick();
        assertEquals(EasyPlexMainPlayer.class.getName(), pickFirst().getComponent().getClassName());
        user(0);
        anime(1);
        animeRow(0).binding.playButton.performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(gate.isShowing());
        series(1);
        seriesRow().binding.playButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * A SKIPPED Unity completion must open no chooser, and with the network set to None the watch
     * click still closes the gate without opening anything.
     */
    private void skippedUnityShowAndUnknownNetworkGiveNothing() {
        anime(1);
        // Built directly on a freshly bound row 0 and the adapter's first episode so the
        // completion callback can be called without showing an ad.
        new AdShowListener(animeRow(0), true, ((DetailsAdapter) list().getAdapter()).episodes.get(0), 0)
                .onUnityAdsShowComplete("p", UnityAds.UnityAdsShowCompletionState.SKIPPED);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        network("None");
        anime(1);
        Dialog gate = watch(animeRow(0).binding.playButton);
        assertFalse(gate.isShowing());
        assertEquals(gate, ShadowDialog.getLatestDialog());
    }

    private void user(int premium) {
        // Replaces the saved session; only the premium flag varies between calls.
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":" + premium + ",\"accessToken\":\"token-viewer\"}", User.class));
    }

    /**
     * Arms a one-time load failure in the chosen SDK; Admob and None arm nothing.
     */
    private void failNextLoad() {
        switch (net) {
            case "AppLovin": MaxRewardedAd.failNextLoad(); break;
            case "Vungle": Vungle.failNextLoad(); break;
            case "AppNext": Appnext.failNextLoad(); break;
            case "Ironsource": IronSource.failNextLoad(); break;
            case "StartApp": StartAppAd.failNextLoad(); break;
            case "UnityAds": UnityAds.failNextLoad(); break;
            case "Appodeal": Appodeal.failNextLoad(); break;
            case "Facebook": com.facebook.ads.InterstitialAd.failNextLoad(); break;
            default:
        }
    }

    private List<String> shown() {
        switch (net) {
            case "AppLovin": return MaxRewardedAd.shown;
            case "Vungle": return Vungle.shown;
            case "AppNext": return Appnext.shown;
            case "Ironsource": return IronSource.shown;
            case "StartApp": return StartAppAd.shown;
            case "UnityAds": return UnityAds.shown;
            case "Appodeal": return Appodeal.shown;
            case "Facebook": return com.facebook.ads.InterstitialAd.shown;
            default: return RewardedAd.shown;
        }
    }

    /** Clicks the row button, then the gate's watch button; returns the gate. */
    private Dialog watch(View button) {
        return watch(button::performClick);
    }

    private Dialog watch(Runnable click) {
        click.run();
        Dialog gate = ShadowDialog.getLatestDialog();
        // The watch button must be visible before it is clicked; idling afterwards runs reward
        // callbacks posted to the main looper before the caller checks the gate.
        assertEquals(View.VISIBLE, gate.findViewById(R.id.view_watch_ads).getVisibility());
        gate.findViewById(R.id.view_watch_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return gate;
    }

    private Intent pickFirst() {
        // Waits for an AlertDialog chooser, clicks its first row, idles, and returns the next
        // started intent, or null if none.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private RecyclerView list() {
        // Both screens use the same binding name; the type of a decides which one is read.
        return a instanceof AnimeDetailsActivity ? ((AnimeDetailsActivity) a).binding.recyclerViewEpisodes : ((ValleVoActivity) a).binding.recyclerViewEpisodes;
    }

    /** Opens the seed anime 30 with that premium flag; returns its episode adapter. */
    private DetailsAdapter anime(int premium) {
        // media returns the stored object itself, so setting premium changes the seed data for
        // later requests in this test.
        JsonObject m = media("30");
        m.addProperty("premium", premium);
        a = Robolectric.buildActivity(AnimeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", gson.fromJson(m, Media.class))).setup().get();
        AnimeDetailsActivity ada = (AnimeDetailsActivity) a;
        // Episodes may arrive at once or only after a season is selected; if the adapter is still
        // missing, season 0 is selected by hand.
        await(() -> list().getAdapter() != null || ada.binding.seasonsSpinner.getOnItemSelectedListener() != null);
        if (list().getAdapter() == null) {
            ada.binding.seasonsSpinner.getOnItemSelectedListener().onItemSelected(ada.binding.seasonsSpinner, null, 0, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return adapter();
    }

    private DetailsAdapter adapter() {
        return (DetailsAdapter) list().getAdapter();
    }

    private DetailsAdapter.AdController animeRow(int position) {
        RecyclerView list = list();
        // A holder of view type 0 is created and bound outside layout, so the row exists even when
        // off screen.
        DetailsAdapter.AdController row = (DetailsAdapter.AdController) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    private void series(int premium) {
        JsonObject m = media("20");
        m.addProperty("premium", premium);
        a = Robolectric.buildActivity(ValleVoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class)
                .putExtra("movie", gson.fromJson(m, Media.class))).setup().get();
        await(() -> list().getAdapter() != null);
    }

    private DownloadDialogHelper.DownloadDialogListener seriesRow() {
        DownloadDialogHelper helper = (DownloadDialogHelper) list().getAdapter();
        DownloadDialogHelper.DownloadDialogListener row = helper.createViewHolder(list(), 0);
        helper.bindViewHolder(row, 0);
        return row;
    }

    private static JsonObject media(String id) {
        // Linear search by string id; an unknown id fails the test.
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError();
    }
}
