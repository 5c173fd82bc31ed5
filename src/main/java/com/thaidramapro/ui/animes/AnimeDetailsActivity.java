// Compile shell: area F fills it.
package com.thaidramapro.ui.animes;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class AnimeDetailsActivity extends AppCompatActivity {
    public IntroductoryOverlay introductoryOverlay;
    public MenuItem mediaRouteMenuItem;
    public NativeAd nativeAd;
    public Binding binding;

    public static class Binding {
        public ViewGroup nativeAdContainer;
        public View resumeLayout;
        public ProgressBar resumeProgressBar;
        public TextView timeRemaining;
    }

    public void showIntroductoryOverlay() {
    }
}
