// Compile shell: area J fills it.
package com.thaidramapro.ui.player.cast;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControlsActivity extends AppCompatActivity {
}
