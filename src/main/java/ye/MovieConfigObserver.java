/*
 * Rx observer on the player's settings: each emission requests the next movies for the settings'
 * key, lists their titles in the movie list panel, and a row tap opens a dialog of that movie's
 * servers. Both subscriptions join the view model's compositeDisposable, so clearing it cancels
 * them; errors from either are ignored.
 */
package ye;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MediaClickListener3;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import player.MoviesActionHandler;
import servers.EpisodeInfo;

/** Fills the movie list panel with the next movies of the settings' key; a row offers its servers. */
public class MovieConfigObserver implements Observer<Settings> {
    public final EasyPlexMainPlayer player;

    public MovieConfigObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable d) {
        player.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onNext(Settings settings) {
        // Each Settings emission starts a new request; results arrive on the main thread, which
        // the view updates below need.
        player.playerViewModel.compositeDisposable.add(player.playerViewModel.mediaRepository.requestInterface.getNextMovies(settings.getNextMovieKey())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    List<Media> movies = response.getMovies();
                    List<String> titles = new ArrayList<>();
                    for (Media movie : movies) {
                        titles.add(movie.getTitle());
                    }
                    player.binding.movieList.setAdapter(new ArrayAdapter<>(player, android.R.layout.simple_list_item_1, titles));
                    // movies is captured per response, so row i always picks the movie whose title
                    // sits at index i.
                    player.binding.movieList.setOnItemClickListener((list, row, i, id) -> showSources(movies.get(i)));
                }, error -> { }));
    }

    /** The movie's servers; a pick plays that source (MediaClickListener3 kind 3). */
    private void showSources(Media movie) {
        MoviesActionHandler handler = new MoviesActionHandler();
        // The player serves as both context and host; dialog rows follow getSources order, so the
        // picked index refers to the source list of the movie handed to MediaClickListener3.
        handler.context = handler.host = player;
        handler.settings = player.settingsManager;
        List<String> servers = new ArrayList<>();
        for (EpisodeInfo source : movie.getSources()) {
            servers.add(source.getServer());
        }
        new AlertDialog.Builder(player).setTitle(movie.getTitle())
                .setItems(servers.toArray(new String[0]), new MediaClickListener3(handler, movie)).show();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
