/*
 * Rx observer on the player's settings whose emissions only trigger a rebuild of the episodes
 * panel from player.episodeRows; the Settings value itself is not read. A row tap opens a dialog
 * of that episode's video servers. The subscription joins the view model's compositeDisposable;
 * errors and completion are ignored.
 */
package ye;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MediaClickListener3;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import player.MediaActionHandler;
import servers.EpisodeInfo;
import servers.ServerGroup;

/** Fills the episodes panel with the episodes of the media's seasons; a row offers its sources. */
public class SerieConfigObserver implements Observer<Settings> {
    public final EasyPlexMainPlayer player;

    public SerieConfigObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable d) {
        player.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onNext(Settings settings) {
        List<Object[]> rows = player.episodeRows();
        List<String> names = new ArrayList<>();
        for (Object[] row : rows) {
            // Each row array holds the episode's ServerGroup at index 1.
            names.add(((ServerGroup) row[1]).getName());
        }
        player.binding.episodesList.setAdapter(new ArrayAdapter<>(player, android.R.layout.simple_list_item_1, names));
        // rows is captured, so tap index i maps to the same list the names came from.
        player.binding.episodesList.setOnItemClickListener((list, row, i, id) -> showSources((ServerGroup) rows.get(i)[1]));
    }

    /** The episode's sources; a pick plays it (MediaClickListener3 kind 4 reads the first season's first episode). */
    private void showSources(ServerGroup episode) {
        MediaActionHandler handler = new MediaActionHandler();
        handler.context = handler.activity = player;
        handler.settings = player.settingsManager;
        List<String> servers = new ArrayList<>();
        for (EpisodeInfo source : episode.getVideos()) {
            servers.add(source.getServer());
        }
        new AlertDialog.Builder(player).setTitle(episode.getName())
                .setItems(servers.toArray(new String[0]), new MediaClickListener3(handler, player.media)).show();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
