/*
 * Starts the app's Application and SplashActivity against a BackendServer that is started once for
 * the class. It then idles the main looper and checks that splash hands off to LoginActivity with
 * no extras, finishes itself, and has loaded the app settings from the backend.
 */
package com.thaidramapro.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injection.AppComponent;
import backend.BackendServer;
import backend.CoreTestRule;

import com.thaidramapro.EasyPlexApp;
import com.thaidramapro.ui.login.LoginActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The backend is up before the Application starts, as it is for a user. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs in @BeforeClass, before Robolectric creates the Application for the first test.
        BackendServer.start();
    }

    @Test
    public void startReachesLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(EasyPlexApp.context);
        // Advances five seconds of main-looper time so delayed work posted by splash runs before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
        assertTrue(splash.isFinishing());
        // The start loaded the settings by itself.
        CoreTestRule.await(() -> "https://stream.example/app".equals(AppComponent.get().settingsManager().getSettings().getAppUrl()));
    }
}
