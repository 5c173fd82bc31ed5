/*
 * An RxJava Action that, when run, stores the captured Media as a favorite, going through the
 * subscriber's owner and its controller.
 */
package actions;

import com.thaidramapro.data.local.entity.Media;

import app.listeners.FeaturedWatchlistSubscriber;
import io.reactivex.functions.Action;

/**
 * Adds the featured movie to the local watchlist, the store isInWatchlist reads.
 */
public class WatchlistInsertAction implements Action {
    public final FeaturedWatchlistSubscriber owner;
    public final Media media;

    public WatchlistInsertAction(FeaturedWatchlistSubscriber owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void run() {
        // Both owner hops must be non-null when run() is called, since the repository is reached
        // through two fields of other objects.
        owner.owner.controller.favoritesRepository.addFavorite(media);
    }
}
