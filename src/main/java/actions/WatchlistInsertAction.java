// Compile shell: area D fills it.
package actions;

import com.thaidramapro.data.local.entity.Media;

import app.listeners.FeaturedWatchlistSubscriber;
import io.reactivex.functions.Action;

public class WatchlistInsertAction implements Action {
    public WatchlistInsertAction(FeaturedWatchlistSubscriber owner, Media media) {
    }

    @Override
    public void run() {
    }
}
