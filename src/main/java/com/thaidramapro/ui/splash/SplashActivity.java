/*
 * Shows the splash layout and posts a TaskRunnable built from this activity to the main looper, to
 * run 1500 ms later. Nothing else is scheduled here, so moving on from this screen rests wholly on
 * that runnable.
 */
package com.thaidramapro.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.thaidramapro.R;

import app.elretec.TaskRunnable;

/**
 * The launcher screen. It shows the app name and, after a short delay, hands over to the login
 * screen through TaskRunnable's splash action.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Passed as a SplashActivity, so the splash action runs and not the plain Activity one.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this), 1500);
    }
}
