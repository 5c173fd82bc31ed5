/*
 * Toasts a removal message that names the featured item's title, once for each value the request
 * emits; errors and completion are ignored.
 */
package app.listeners;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a toast once the server accepts a watchlist removal; the twin of WatchlistAddSubscriber.
 */
public class WatchlistRemoveSubscriber implements Observer {
    public final FeaturedWatchlistSubscriber owner;

    public WatchlistRemoveSubscriber(FeaturedWatchlistSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        // The title is read from owner.featured and the context through owner.owner.fragment at
        // the moment the response arrives.
        Toast.makeText(owner.owner.fragment.context, "Removed " + owner.featured.getTitle() + " From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
