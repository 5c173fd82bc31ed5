// Compile shell: area E fills it.
package com.thaidramapro.ui.moviedetails;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class MovieNotificationLaunchActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
}
