package ye;

import android.widget.ArrayAdapter;

import com.thaidramapro.data.model.settings.Settings;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import servers.ServerGroup;

/** Fills the episodes panel with the episodes of the media's seasons; a row plays its episode. */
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
            names.add(((ServerGroup) row[1]).getName());
        }
        player.binding.episodesList.setAdapter(new ArrayAdapter<>(player, android.R.layout.simple_list_item_1, names));
        player.binding.episodesList.setOnItemClickListener((list, row, i, id) -> player.playEpisode(rows.get(i)));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
