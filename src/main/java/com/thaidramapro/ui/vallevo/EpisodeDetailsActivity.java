// Compile shell: area F fills it.
package com.thaidramapro.ui.vallevo;

import androidx.appcompat.app.AppCompatActivity;

import com.thaidramapro.data.model.episode.LatestEpisodes;

public class EpisodeDetailsActivity extends AppCompatActivity {
    public void startEpisode(LatestEpisodes episode) {
    }
}
