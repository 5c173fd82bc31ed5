// Compile shell: area D fills it.
package app.listeners;

import android.content.Context;

import com.thaidramapro.data.model.episode.LatestEpisodes;

import repository.MediaRepository;

public class OptionHolderTwo {
    public Context context;
    public MediaRepository repository;

    public static class OptionConstantsTwo {
        public OptionHolderTwo outer;
        public OptionHolderTwo owner;

        public void startEpisode(LatestEpisodes episode) {
        }
    }
}
