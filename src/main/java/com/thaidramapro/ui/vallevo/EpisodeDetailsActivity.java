package com.thaidramapro.ui.vallevo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.thaidramapro.R;
import com.thaidramapro.data.model.episode.LatestEpisodes;

/** One latest episode, opened from outside the app with extra "episode". */
public class EpisodeDetailsActivity extends AppCompatActivity {
    public LatestEpisodes episode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode_details);
        episode = (LatestEpisodes) getIntent().getSerializableExtra("episode");
        ((TextView) findViewById(R.id.textTitle)).setText(episode.getTitle());
        findViewById(R.id.playButton).setOnClickListener(v -> startEpisode(episode));
    }

    // The same steps as OptionHolderTwo.OptionConstantsTwo.startEpisode; playing comes with a later area (G/H).
    public void startEpisode(LatestEpisodes episode) {
    }
}
