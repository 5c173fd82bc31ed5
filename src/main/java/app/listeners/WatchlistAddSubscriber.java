package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import disposables.SubscriptionHandle;
import favorites.FavoriteResponse;
import observers.DetailsHost;

/**
 * Shows a toast once the server accepts a watchlist add. Subscribe, error and completion do
 * nothing.
 */
public class WatchlistAddSubscriber implements DetailsHost {
    public final FeaturedWatchlistSubscriber owner;
    public WatchlistAddSubscriber(FeaturedWatchlistSubscriber owner) {
        this.owner = owner;
    }
    // Add To Watchlist
    @Override public void onSubscribe(@NotNull SubscriptionHandle d) {

    }

    @Override public void onNext(@NotNull Object o) {
        FavoriteResponse favoriteResponse = (FavoriteResponse) o;
        // The title comes from the owner's featured item, not from the response.
        Toast.makeText(owner.owner.fragment.context,"Added "+ owner.featured.getTitle() +" To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override public void onError(@NotNull Throwable e) {

    }

    @Override public void onComplete() {

    }
}
