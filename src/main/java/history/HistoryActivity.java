/*
 * Screen with two lists: play history from the database and the repository's watched streams.
 * onCreate puts HistoryAdapter on recycler_history and a RowAdapter of streams on
 * recycler_streams; each stream row's delete icon goes to a StreamPresenter listener. update
 * reloads both lists.
 */
package history;

import android.os.Bundle;
import android.widget.TextView;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Stream;
import com.thaidramapro.ui.library.ListHost;
import com.thaidramapro.ui.library.RowAdapter;

import java.util.ArrayList;
import java.util.List;

import ads.AdsPreloader;
import app.injection.AppComponent;
import app.ui.listeners.ActionClickListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenters.StreamPresenter;

/** The play history and the watched streams. */
public class HistoryActivity extends ListHost {
    public AdsPreloader preferences;
    public List<Stream> streams;
    public HistoryAdapter historyAdapter;
    private RowAdapter<Stream> streamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        preferences = AppComponent.get().settingsManager();
        // Keeps the repository's list itself, not a copy, so later changes show on the next
        // update.
        streams = repository.streams;
        historyAdapter = new HistoryAdapter(this);
        StreamPresenter.StreamListener remover = new StreamPresenter.StreamListener(this);
        streamAdapter = new RowAdapter<>((row, stream) -> {
            ((TextView) row.findViewById(R.id.title)).setText(stream.getTitle());
            row.findViewById(R.id.action_delete).setOnClickListener(new ActionClickListener(remover, stream));
        });
        list(R.id.recycler_history).setAdapter(historyAdapter);
        list(R.id.recycler_streams).setAdapter(streamAdapter);
    }

    @Override
    public void update(boolean reload) {
        // History is read on the io scheduler and delivered to the adapter on the main thread;
        // errors are swallowed, leaving the old rows in place.
        Single.fromCallable(() -> repository.historyDao.getAll())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(historyAdapter::set, e -> { });
        // Passes a snapshot copy so the adapter does not share the repository's list.
        streamAdapter.set(new ArrayList<>(streams));
    }
}
