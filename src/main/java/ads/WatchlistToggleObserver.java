package ads;

import android.widget.Toast;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Reacts to each emitted result with a short toast and a call to er.a_2.c. The emitted value
 * itself is not read.
 */
public class WatchlistToggleObserver implements xi.j_2 {
    public final AnimeDetailsActivity activity;

    public WatchlistToggleObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onNext(@NotNull Object o) {
            Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT)
                    .show();
            er.a_2.c("Added To Watchlist");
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
