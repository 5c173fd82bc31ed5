/*
 * Robolectric tests that drive the login screen against a local backend, which is started once for
 * the whole class. The first test enters a wrong access code and then the seeded one into the code
 * block. The second test stores the code beforehand, so the form shows at once, then logs in. It
 * then builds the home screen from the very intent the login started and checks that screen's cast
 * button, intro overlay, menu items and a featured row gated by an ad. The helpers are shared:
 * submit types into a field and clicks a button, and shown finds a view by its text.
 */
package com.thaidramapro.ui.login;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastContext;
import com.startapp.sdk.adsbase.StartAppAd;
import com.thaidramapro.R;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.downloadmanager.ui.main.DownloadsActivity;
import com.thaidramapro.ui.library.LibraryActivity;
import com.thaidramapro.ui.settings.SettingsActivity;

import history.HistoryActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;
import common.PlaybackSettings;

/**
 * The runner builds a fresh application for each test, so preferences written in one test do not
 * leak into the other.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    /** The user starts the app with its backend up. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test or rule, so every login request in this class reaches the same
        // running server.
        BackendServer.start();
    }

    /** A wrong code only toasts; the seeded code is saved and swaps the code block for the form. */
    @Test
    public void accessCodeOpensTheForm() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any field is filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, R.id.code_input, "WRONG", R.id.btn_code_submit);
        // The code check answers asynchronously, so the test waits for any toast before it
        // compares the toast's text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid access code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.formContainer).getVisibility());

        submit(login, R.id.code_input, "OPEN-2024", R.id.btn_code_submit);
        // The form becoming visible is the only sign that the second code was accepted, so it is
        // the condition waited on.
        await(() -> login.formContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.code_access_enable).getVisibility());
        // The accepted code is persisted under ACCESS_CODE, which is the same key the second test
        // presets to skip the code block.
        assertEquals("OPEN-2024", login.sharedPreferences.getString(PlaybackSettings.ACCESS_CODE, null));
    }

    /**
     * With a stored code the form shows; a wrong password toasts, the right one stores the session and opens the home
     * screen, whose bar shows the cast button (a device appearing shows its intro overlay once) and the items that open the
     * settings, downloads, history and My List screens. The login answer's flags (playback mode 1, rewards on, StartApp)
     * gate the featured live channel.
     */
    @Test
    public void loginOpensHome() throws Exception {
        // commit() writes synchronously, so the code is stored before the activity reads it during
        // setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(PlaybackSettings.ACCESS_CODE, "OPEN-2024").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.formContainer.getVisibility());
        assertEquals(View.GONE, login.code_access_enable.getVisibility());

        ((EditText) login.findViewById(R.id.email)).setText("viewer@example.com");
        // The email typed above stays in its field, so the two login attempts differ only in the
        // password.
        submit(login, R.id.password, "wrong", R.id.btn_login);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        submit(login, R.id.password, "secret1", R.id.btn_login);
        // Finishing is the signal that the login succeeded; only after it is the started intent
        // read.
        await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        // The session lands in three places: the token store, the settings manager's user (id 7)
        // and the static PlaybackSettings.token.
        assertEquals("token-viewer", AppComponent.get().tokenStore().getUser().getAccessToken());
        assertEquals(Integer.valueOf(7), AppComponent.get().settingsManager().getUser().getId());
        assertEquals("token-viewer", PlaybackSettings.token);

        // The home screen is built from the exact intent that login issued, so any extras it
        // carried reach the home screen.
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        assertTrue(shown(home, "Cast").isShown());
        CastContext.setDevicesAvailable(true);
        await(() -> home.introductoryOverlay != null);
        ((View) shown(home, home.getString(R.string.introducing_cast)).getParent()).performClick();
        assertNull(home.introductoryOverlay);
        // Turning devices off and back on and then idling the looper runs any pending overlay
        // work, so the check proves the overlay appears only once.
        CastContext.setDevicesAvailable(false);
        CastContext.setDevicesAvailable(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(home, home.getString(R.string.introducing_cast)));
        // The screens and items arrays are paired by index, so their order must match.
        Class<?>[] screens = {SettingsActivity.class, DownloadsActivity.class, HistoryActivity.class, LibraryActivity.class};
        String[] items = {"Settings", "Downloads", "History", "My List"};
        for (int i = 0; i < items.length; i++) {
            CoreTestRule.clickMenu(home, items[i]);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Cast availability is static, so it is reset to keep it from carrying into other tests.
        CastContext.reset();

        // Clears StartAppAd.shown, so the final count of 1 counts only the ad this click shows.
        StartAppAd.reset();
        RecyclerView featured = home.findViewById(R.id.rv_featured);
        await(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() == 6);
        featured.scrollToPosition(3);
        // Scrolling and then idling 100 ms lets the list lay out position 3; without that, the
        // view holder lookup returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        featured.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_play).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads).performClick();
        await(() -> StartAppAd.shown.size() == 1);
    }

    /**
     * findViewsWithText matches text that contains the given string, ignoring case, and searches
     * only this activity's window. It returns the first match, or null when nothing matches.
     */
    private static View shown(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.isEmpty() ? null : views.get(0);
    }

    /**
     * The button's click handler reads the field, so the text must be set before the click.
     */
    private static void submit(LoginActivity login, int field, String text, int button) {
        ((EditText) login.findViewById(field)).setText(text);
        login.findViewById(button).performClick();
    }
}
