package ads;

import android.widget.Toast;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Reacts to each emitted result with a short toast and a call to Timber.d. The emitted value
 * itself is not read.
 */
public class WatchlistToggleObserver implements io.reactivex.Observer {
    public final AnimeDetailsActivity activity;

    public WatchlistToggleObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onNext(@NotNull Object o) {
            Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT)
                    .show();
            timber.log.Timber.d("Added To Watchlist");
        }

        @Override
        public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(@NotNull Throwable e) {

        }
    }
