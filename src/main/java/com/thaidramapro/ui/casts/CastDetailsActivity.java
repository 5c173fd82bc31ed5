// Compile shell: area E fills it.
package com.thaidramapro.ui.casts;

import androidx.appcompat.app.AppCompatActivity;

public class CastDetailsActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
}
