// Compile shell: area D fills it.
package app.listeners;

import android.content.Context;
import android.widget.ImageView;

import com.thaidramapro.data.local.entity.Media;

import ads.AdsPreloader;
import auth.TokenStore;
import gd.WatchlistRepository;
import io.reactivex.disposables.CompositeDisposable;
import repository.MediaRepository;

public class MediaDetailController {
    public Context context;
    public AdsPreloader settingsManager;
    public TokenStore authManager;
    public WatchlistRepository watchlistRepository;
    public MediaRepository localRepository;
    public MediaRepository favoritesRepository;
    public CompositeDisposable compositeDisposable;
    public boolean inWatchlist;

    public static class ActionHandler {
        public MediaDetailController outer;
        public MediaDetailController fragment;
        public ActionHandler binding;
        public ImageView watchlistButton;

        public void playMovie(Media media) {
        }

        public void playStreaming(Media media) {
        }

        public void playSerie(Media media) {
        }

        public void playAnime(Media media) {
        }
    }
}
