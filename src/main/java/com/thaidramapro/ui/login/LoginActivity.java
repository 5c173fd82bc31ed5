/*
 * Login screen in two stages. A code already stored under PlaybackSettings.ACCESS_CODE shows the
 * login form at once; otherwise the code button sends the trimmed input to the API and posts the
 * answer into a LiveData that ScreenUpdateObserver watches. The login button sends the trimmed
 * email and password; on success the user is saved in the token store and BaseActivity replaces
 * this screen, on failure AdUtils shows an error.
 */
package com.thaidramapro.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.thaidramapro.R;
import com.thaidramapro.ui.base.BaseActivity;

import ads.ScreenUpdateObserver;
import app.injection.AppComponent;
import common.PlaybackSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import response.FavoriteResponse;
import utils.AdUtils;

/**
 * The login screen: an access-code prompt, and the login form that replaces it once the code
 * is accepted (ScreenUpdateObserver makes the swap). A code accepted before shows the form at once.
 */
public class LoginActivity extends AppCompatActivity {

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public View code_access_enable;
    public View formContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        code_access_enable = findViewById(R.id.code_access_enable);
        formContainer = findViewById(R.id.formContainer);
        // Only the presence of a stored code is checked, not its value; any non-null string skips
        // the prompt.
        if (sharedPreferences.getString(PlaybackSettings.ACCESS_CODE, null) != null) {
            code_access_enable.setVisibility(View.GONE);
            formContainer.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btn_code_submit).setOnClickListener(v -> checkCode(text(R.id.code_input)));
        findViewById(R.id.btn_login).setOnClickListener(v -> login(text(R.id.email), text(R.id.password)));
    }

    private String text(int id) {
        // Trimmed, so leading or trailing spaces typed in a field are never sent.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void checkCode(String code) {
        // A new LiveData per tap, so each submission gets its own observer; a failed request posts
        // null, which the observer receives like any answer.
        MutableLiveData<FavoriteResponse> result = new MutableLiveData<>();
        AppComponent.get().api().checkAccessCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> result.setValue(null));
        // Observed with this activity as lifecycle owner, so delivery stops when the screen is
        // destroyed; the typed code goes to the observer along with the result.
        result.observe(this, new ScreenUpdateObserver(this, code));
    }

    private void login(String email, String password) {
        AppComponent.get().api().login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // The user is stored before BaseActivity starts, so the next screen can
                    // already read it from the token store.
                    AppComponent.get().tokenStore().save(user);
                    startActivity(new Intent(this, BaseActivity.class));
                    // finish drops the login screen so back from BaseActivity does not return to
                    // it.
                    finish();
                }, error -> AdUtils.showError(this));
    }
}
