/*
 * Hosts the storage settings fragment and the subscription fragment in two containers of one
 * layout.
 */
package com.thaidramapro.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.thaidramapro.R;

import app.settings.StorageSettingsFragment;
import subscription.SubscriptionFragment;

/** The storage and playback preferences and the subscription. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The fragments are added only on a fresh start. After recreation the fragment manager
        // restores both itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new StorageSettingsFragment())
                    .replace(R.id.subscription_container, new SubscriptionFragment())
                    .commit();
        }
    }
}
