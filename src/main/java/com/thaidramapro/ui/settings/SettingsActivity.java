// Compile shell: area K fills it.
package com.thaidramapro.ui.settings;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {
}
