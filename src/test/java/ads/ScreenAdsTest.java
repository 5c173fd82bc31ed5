/*
 * Opens the movie, series, anime and notification-launch screens under Robolectric with a media
 * item from the backend store, then checks which ad views each fake ad SDK filled and what it
 * recorded as shown. setUp refreshes the settings, clears every SDK recorder and the static
 * every-N counters in MediaUtils, makes the user free, and then replaces the settings with a JSON
 * object that turns on every ad network. open() builds the activity with the media as its "movie"
 * extra and idles the main looper until the asynchronous ad loads have settled. The counters are
 * not reset between opens within one test, so repeated opens of a screen advance them.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.appnext.base.Appnext;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ironsource.mediationsdk.IronSource;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;
import com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.ui.vallevo.ValleVoActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import license.LicenseKeys;
import player.PlayerController;
import utils.MediaUtils;

/** The ad blocks of the movie, series and anime screens, and the Appnext interstitial before a launch. */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdsTest {
    /**
     * Settings fields with no enclosing braces, so they can be spliced between other fields.
     * ironSourceInterstitialEvery 1 fires on every open and vungleInterstitialEvery 2 on every
     * second one. appNextPlacementId "p" shows up in the recorded entries as "banner:p" and
     * "interstitial:p".
     */
    private static final String ALL = "\"facebookBannerEnabled\":1,\"unityBannerEnabled\":1,\"ironSourceBannerEnabled\":1,"
            + "\"applovinBannerEnabled\":1,\"applovinEnabled\":1,\"appodealBannerEnabled\":1,\"ironSourceInterstitialEnabled\":1,"
            + "\"ironSourceInterstitialEvery\":1,\"vungleInterstitialEnabled\":1,\"vungleInterstitialEvery\":2,\"admobNativeEnabled\":1,"
            + "\"appNextPlacementId\":\"p\",\"appnextBannerEnabled\":1,\"rewardedUnitId\":\"r\"";

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        // Blocks until the backend refresh is done, so that the settings object assigned at the
        // end of setUp is the one the screens read.
        AppComponent.get().settingsManager().refresh().blockingAwait();
        // Each SDK keeps a static record of what it showed, so records from earlier tests would
        // otherwise satisfy or break these assertions.
        IronSource.reset();
        Vungle.reset();
        UnityAds.reset();
        Appnext.reset();
        // Chained assignment that zeroes both static counters, so the every-N arithmetic in each
        // test starts from the first open.
        MediaUtils.vungleInterstitialCount = MediaUtils.ironSourceInterstitialCount = 0;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LicenseKeys.key(), "ok").commit();
        // A free user by default; premiumUserSeesNoAds switches to premium before opening
        // anything.
        user(0);
        // Assigned directly rather than refreshed, so these ad flags replace whatever the backend
        // sent.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"tmdbApiKey\":\"test\",\"appName\":\"Stream\","
                + ALL + "}", Settings.class);
    }

    // The every-N counters
    @Test
    public void movieAdsForAFreeUser() {
        MovieDetailsActivity a = open(MovieDetailsActivity.class, "1");
        // Each of the four banner containers holds exactly one child, the banner view its network
        // added.
        for (ViewGroup c : new ViewGroup[]{a.binding.facebookBannerContainer, a.binding.unityBannerContainer,
                a.binding.ironSourceBannerContainer, a.binding.maxBannerContainer}) {
            assertEquals(1, c.getChildCount());
        }
        assertTrue(a.binding.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, a.findViewById(com.thaidramapro.R.id.appodealBannerView).getVisibility());
        // Entries read kind:placement. IronSource has no placement in these settings, so it
        // records null.
        assertTrue(IronSource.shown.contains("interstitial:null"));
        assertTrue(Appnext.shown.contains("banner:p"));
        // This is the first open, so the every-2 Vungle interstitial has not fired yet.
        assertTrue(Vungle.shown.isEmpty());
        // With the first open above, opens 2, 3 and 4 give open / 2 = 1, 1 and 2. The interstitial
        // is shown on the second and fourth opens only.
        for (int open = 2; open <= 4; open++) {
            open(MovieDetailsActivity.class, "1");
            assertEquals(open / 2, Vungle.shown.size());
        }
    }

    @Test
    public void premiumUserSeesNoAds() {
        // premium 1 is spliced into the saved user's JSON.
        user(1);
        MovieDetailsActivity a = open(MovieDetailsActivity.class, "1");
        for (View v : new View[]{a.binding.facebookBannerContainer, a.binding.bannerContainer, a.binding.adContainer,
                a.binding.nativeAdLayout, a.binding.nativeAdContainer}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        // Opening the anime screen too, with ironSourceInterstitialEvery 1, shows that neither
        // screen showed an IronSource interstitial for a premium user.
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "30");
        assertEquals(View.GONE, anime.binding.nativeAdLayout.getVisibility());
        assertEquals(0, anime.binding.ironSourceBannerContainer.getChildCount());
        assertTrue(IronSource.shown.isEmpty());
    }

    @Test
    public void seriesAdsForAFreeUser() {
        ValleVoActivity a = open(ValleVoActivity.class, "20");
        assertEquals(1, a.binding.unityBannerContainer.getChildCount());
        // The IronSource banner is a field of the activity, not a view in its binding.
        assertEquals(View.VISIBLE, a.ironSourceBanner.getVisibility());
        assertTrue(a.binding.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(1, a.binding.maxBannerContainer.getChildCount());
        assertTrue(Appnext.shown.contains("banner:p"));
    }

    // A failed Unity banner hides its container
    @Test
    public void animeAdsForAFreeUser() {
        AnimeDetailsActivity a = open(AnimeDetailsActivity.class, "30");
        assertEquals(View.VISIBLE, a.banner.getVisibility());
        assertEquals(View.VISIBLE, a.binding.bannerContainerUnity.getVisibility());
        assertTrue(a.binding.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        // The settings carry rewardedUnitId "r", and the anime screen loads a rewarded ad from it.
        assertNotNull(a.rewardedAd);
        assertTrue(IronSource.shown.contains("interstitial:null"));
        // Armed only after the first screen has loaded, so only the second screen's Unity load
        // fails.
        UnityAds.failNextLoad();
        assertEquals(View.GONE, open(AnimeDetailsActivity.class, "30").binding.bannerContainerUnity.getVisibility());
    }

    // The interstitial's close launches; an Appnext error leaves the screen open
    @Test
    public void appnextInterstitialThenLaunch() {
        // A minimal settings object with only the Appnext interstitial on, so no other network
        // runs on this path.
        AppComponent.get().settingsManager().settings = gson.fromJson("{\"apiKey\":\"test\",\"appnextInterstitialEnabled\":1,\"appNextPlacementId\":\"p\"}", Settings.class);
        // The 40 idle rounds in open() let the fake interstitial show and close before the
        // assertions.
        MovieNotificationLaunchActivity a = open(MovieNotificationLaunchActivity.class, "1");
        assertEquals(MovieDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Appnext.shown.contains("interstitial:p"));
        Appnext.failNextLoad();
        assertFalse(open(MovieNotificationLaunchActivity.class, "1").isFinishing());
    }

    // The player inits its ads once; the next movie comes after the Appnext interstitial
    @Test
    public void playerInitsAdsOnceThenShowsAppnextBeforeTheNextMovie() {
        // Edits the settings JSON that the backend serves and then refreshes, so the player gets
        // them through the normal load path instead of a direct assignment.
        JsonObject st = BackendServer.store().getAsJsonObject("settings");
        for (String flag : new String[]{"startAppInterstitialEnabled", "appnextInterstitialEnabled"}) {
            st.addProperty(flag, 1);
        }
        st.addProperty("startAppId", "s");
        st.addProperty("appNextPlacementId", "p");
        AppComponent.get().settingsManager().refresh().blockingAwait();
        Media movie = gson.fromJson(BackendServer.store().getAsJsonArray("media").get(0), Media.class);
        // playMedia starts the player through the application context, so the next started intent
        // is read from the application's shadow and used to build the activity.
        MediaUtils.playMedia(RuntimeEnvironment.getApplication(), movie, "http://127.0.0.1:8089/media/sample.mp4");
        EasyPlexMainPlayer p = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        PlayerController pc = (PlayerController) p.getPlayerController();
        // The same state change is delivered twice; an Appnext init count of 1 shows that the
        // second call does not repeat the ad setup.
        pc.onPlayerStateChanged(false, 4);
        pc.onPlayerStateChanged(false, 4);
        assertEquals(1, Appnext.initCount);
        assertNotNull(p.startAppAd);
        CoreTestRule.await(() -> p.binding.nextMovieInfo.getVisibility() == View.VISIBLE);
        p.binding.nextMoviePlayButton.performClick();
        // Right after the click the title is still the first movie's. The second movie is set only
        // after idling, once the Appnext interstitial has been shown.
        assertEquals("1", pc.getTitle());
        idle();
        assertTrue(Appnext.shown.contains("interstitial:p"));
        assertEquals("2", pc.getTitle());
    }

    /**
     * Advances the main looper by 50 ms of fake time, running any tasks that are due. It then
     * sleeps for real so background threads such as network calls can progress. An interrupt fails
     * the test instead of being ignored.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void user(int premium) {
        // Saves user id 7 with the given premium flag and a viewer token, which the screens read
        // through the token store.
        AppComponent.get().tokenStore().save(gson.fromJson("{\"id\":7,\"premium\":" + premium + ",\"accessToken\":\"token-viewer\"}", User.class));
    }

    private <T extends Activity> T open(Class<T> type, String id) {
        // A linear scan in which the last item with a matching id wins. If no id matches, the
        // extra stays null.
        Media media = null;
        for (JsonElement item : BackendServer.store().getAsJsonArray("media")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                media = gson.fromJson(item, Media.class);
            }
        }
        T a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("movie", media)).setup().get();
        // Forty rounds give 2000 ms of looper time and at least 800 ms of real sleep for the ad
        // loads and their callbacks to finish.
        for (int i = 0; i < 40; i++) {
            idle();
        }
        return a;
    }
}
