/*
 * Shows a Media's trailer in a VideoView under a heading. The heading uses the name field and
 * falls back to the title when name is null.
 */
package com.thaidramapro.ui.trailer;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;

/**
 * Plays the trailer of the Media passed under "movie", under its name (else its title).
 */
public class TrailerPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer_preview);
        Media media = (Media) getIntent().getSerializableExtra("movie");
        TextView title = findViewById(R.id.trailer_title);
        title.setText(media.getName() != null ? media.getName() : media.getTitle());
        // Playback starts only for a non-empty trailer URL; a missing or empty one leaves the
        // video idle with the heading still shown. The media extra itself must be present.
        if (media.getTrailerUrl() != null && !media.getTrailerUrl().isEmpty()) {
            VideoView video = findViewById(R.id.trailer_video);
            video.setVideoURI(Uri.parse(media.getTrailerUrl()));
            video.start();
        }
    }
}
