package com.thaidramapro.ui.login;

import static backend.CoreTestRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.thaidramapro.R;
import com.thaidramapro.ui.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.injection.AppComponent;
import backend.CoreTestRule;
import common.PlaybackSettings;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public CoreTestRule backend = new CoreTestRule();

    /** J-B-9: a wrong code only toasts; the seeded code is saved and swaps the code block for the form. */
    @Test
    public void accessCodeOpensTheForm() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, R.id.code_input, "WRONG", R.id.btn_code_submit);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid access code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.formContainer).getVisibility());

        submit(login, R.id.code_input, "OPEN-2024", R.id.btn_code_submit);
        await(() -> login.formContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.code_access_enable).getVisibility());
        assertEquals("OPEN-2024", login.sharedPreferences.getString(PlaybackSettings.ACCESS_CODE, null));
    }

    /** J-D-N2: with a stored code the form shows; a wrong password toasts, the right one stores the session and opens the home screen. */
    @Test
    public void loginOpensHome() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(PlaybackSettings.ACCESS_CODE, "OPEN-2024").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.formContainer.getVisibility());
        assertEquals(View.GONE, login.code_access_enable.getVisibility());

        ((EditText) login.findViewById(R.id.email)).setText("viewer@example.com");
        submit(login, R.id.password, "wrong", R.id.btn_login);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        submit(login, R.id.password, "secret1", R.id.btn_login);
        await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token-viewer", AppComponent.get().tokenStore().getUser().getAccessToken());
        assertEquals(Integer.valueOf(7), AppComponent.get().settingsManager().getUser().getId());
        assertEquals("token-viewer", PlaybackSettings.token);
    }

    private static void submit(LoginActivity login, int field, String text, int button) {
        ((EditText) login.findViewById(field)).setText(text);
        login.findViewById(button).performClick();
    }
}
