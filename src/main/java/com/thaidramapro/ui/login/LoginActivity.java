package com.thaidramapro.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.thaidramapro.R;

/**
 * The login screen: an access-code prompt, and the login form that replaces it once the code
 * is accepted.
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
    }
}
