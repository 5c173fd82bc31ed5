package ads;

import android.widget.Toast;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a short toast for each emitted result. The emitted value itself is not read.
 */
public class WatchlistRemoveObserver implements xi.j_2 {
    public final AnimeDetailsActivity activity;

    public WatchlistRemoveObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onNext(@NotNull Object o) {
            Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void a(@NotNull yi.b_2 disposable) {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(@NotNull Throwable e) {

        }
    }
