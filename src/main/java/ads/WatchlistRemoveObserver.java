/*
 * Shows a short toast confirming removal from the watchlist for each emitted item. The item itself
 * is not read, and subscription, completion and errors are ignored.
 */
package ads;

import android.widget.Toast;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class WatchlistRemoveObserver implements io.reactivex.Observer {
    public final AnimeDetailsActivity activity;

    public WatchlistRemoveObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onNext(@NotNull Object o) {
            // Runs once per emitted item, so several items give several toasts.
            Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT)
                    .show();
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
