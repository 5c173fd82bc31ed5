/*
 * Shows a toast naming the featured title after the server accepts an add-to-watchlist request. It
 * reaches the context through the owning FeaturedWatchlistSubscriber and its owner's fragment.
 */
package app.listeners;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import favorites.FavoriteResponse;
import io.reactivex.Observer;

public class WatchlistAddSubscriber implements Observer {
    public final FeaturedWatchlistSubscriber owner;
    public WatchlistAddSubscriber(FeaturedWatchlistSubscriber owner) {
        this.owner = owner;
    }
    // Add To Watchlist
    @Override public void onSubscribe(@NotNull Disposable d) {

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
