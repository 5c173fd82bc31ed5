/*
 * Drives the settings screen and the ways into it under Robolectric, with a CoreTestRule backend.
 * A dialog's action listener starts SettingsActivity. The storage fragment's preferences launch
 * the folder picker, save its result and write their own switch keys. The subscription panel shows
 * the signed-in user's plan and cancels it on the BackendServer store. Each test builds a fresh
 * screen through settings(), and status text that changes later is polled with await rather than
 * asserted at once.
 */
package com.thaidramapro.ui.settings;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.gson.Gson;
import com.thaidramapro.R;
import com.thaidramapro.data.model.auth.User;
import com.thaidramapro.ui.base.BaseActivity;
import com.thaidramapro.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.injection.AppComponent;
import app.settings.StorageSettingsFragment;
import app.ui.listeners.ActionClickListener;
import backend.BackendServer;
import backend.CoreTestRule;

/** Reaching settings, the download folder and cancelling the subscription. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public CoreTestRule backend = new CoreTestRule();

    @Test
    public void dialogButtonOpensSettings() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Dialog dialog = new Dialog(home);
        dialog.show();
        // The view passed to onClick is null, so starting settings and dismissing the dialog must
        // come from the activity and dialog given to the constructor alone.
        new ActionClickListener(home, dialog).onClick(null);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadFolderIsPickedInTheFilePicker() {
        SettingsActivity screen = settings();
        // The fragment is found by container id, so the cast fails if SettingsActivity puts any
        // other fragment there.
        StorageSettingsFragment storage = (StorageSettingsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        SwitchPreferenceCompat replace = storage.findPreference("replace_duplicate_downloads");
        assertTrue(replace.isChecked());
        Preference folder = storage.findPreference("save_downloads_in");
        folder.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileManagerDialog.class.getName(), pick.getComponent().getClassName());
        // The fallback of 0 differs from the expected 1, so a missing mode extra fails the check;
        // the picker must also start at the repository's default path.
        assertEquals(1, pick.getIntExtra("mode", 0));
        assertEquals(AppComponent.get().settingsRepository().getDefaultPath(), pick.getStringExtra("start_dir"));
        // The picker's result is fed back as if it had returned; the saved value and the summary
        // must be the uri's path without its file scheme.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///data/x")));
        assertEquals("/data/x", AppComponent.get().settingsRepository().preferences.getString("save_downloads_in", null));
        assertEquals("/data/x", folder.getSummary().toString());
    }

    // The Wi-Fi and autoplay switches start at the defaults their readers use and write the keys they read
    @Test
    public void wifiAndAutoplaySwitchesWriteTheirKeys() {
        SettingsActivity screen = settings();
        StorageSettingsFragment storage = (StorageSettingsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        SwitchPreferenceCompat wifi = storage.findPreference("wifi_check");
        SwitchPreferenceCompat autoplay = storage.findPreference("autoplay_check");
        assertFalse(wifi.isChecked());
        assertTrue(autoplay.isChecked());
        // Each click toggles its switch once. The getBoolean fallbacks are the opposite of the
        // expected values, so a key that was never written fails the check.
        wifi.performClick();
        autoplay.performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertTrue(prefs.getBoolean("wifi_check", false));
        assertFalse(prefs.getBoolean("autoplay_check", true));
    }

    @Test
    public void subscriptionIsCancelledAfterConfirming() {
        // The signed-in user and the backend's active Monthly plan are set up before the screen is
        // built, so its first status load already sees the plan.
        AppComponent.get().tokenStore().save(new Gson().fromJson("{\"id\":7,\"accessToken\":\"token-viewer\"}", User.class));
        BackendServer.store().getAsJsonArray("users").get(0).getAsJsonObject()
                .add("subscription", new Gson().fromJson("{\"plan\":\"Monthly\",\"active\":true}", com.google.gson.JsonObject.class));
        SettingsActivity screen = settings();
        await(() -> status(screen).equals("Subscribed: Monthly"));
        View cancel = screen.findViewById(R.id.cancel_subscription);
        cancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first dialog is only closed through bt_close, and the second is confirmed through
        // bt_getcode, so the cancellation is tied to the confirming button.
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
        cancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_getcode).performClick();
        await(() -> status(screen).equals("Not subscribed"));
        assertFalse(confirm.isShowing());
        // Both the view and the backend record are checked, so a cancel that only hid the button
        // would fail.
        assertEquals(View.GONE, cancel.getVisibility());
        assertFalse(BackendServer.store().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("subscription").get("active").getAsBoolean());
    }

    @Test
    public void withoutASubscriptionTheCancelButtonIsHidden() {
        SettingsActivity screen = settings();
        await(() -> status(screen).equals("Not subscribed"));
        assertEquals(View.GONE, screen.findViewById(R.id.cancel_subscription).getVisibility());
    }

    /**
     * A new activity, created, started and resumed, on each call, so tests never share a screen.
     */
    private static SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Reads the status label as plain text for await predicates.
     */
    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.subscription_status)).getText().toString();
    }
}
