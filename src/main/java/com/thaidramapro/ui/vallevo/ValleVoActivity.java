// Compile shell: area F fills it.
package com.thaidramapro.ui.vallevo;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import ads.AdsPreloader;
import repository.MediaRepository;

public class ValleVoActivity extends AppCompatActivity {
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    public Binding binding;
    public AdsPreloader settingsManager;
    public MediaRepository mediaRepository;

    public static class Binding {
        public View resumeLayout;
        public TextView resumeTitle;
        public View resumePlay;
    }

    public static class ValleVoListener {
        public ValleVoActivity owner;
    }
}
