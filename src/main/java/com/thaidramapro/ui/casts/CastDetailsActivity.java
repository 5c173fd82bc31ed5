/*
 * Shows one cast member taken from the serialized "cast" extra: the name goes into a text view,
 * MediaUtils loads the profile image into the picture view, and the button gets an
 * ActionClickListener holding this activity and the member.
 */
package com.thaidramapro.ui.casts;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.thaidramapro.R;
import com.thaidramapro.data.model.credits.Cast;

import app.ui.listeners.ActionClickListener;
import utils.MediaUtils;

/**
 * One cast member: name, picture and a button that opens the member's Facebook page.
 */
public class CastDetailsActivity extends AppCompatActivity {
    public static int REQUEST_CODE;
    public Cast cast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_details);
        // The extra is required; without it cast is null and getName on the next line throws.
        cast = (Cast) getIntent().getSerializableExtra("cast");
        ((TextView) findViewById(R.id.casterName)).setText(cast.getName());
        MediaUtils.loadImage(this, (ImageView) findViewById(R.id.casterImage), cast.getProfilePath());
        findViewById(R.id.facebookButton).setOnClickListener(new ActionClickListener(this, cast));
    }
}
