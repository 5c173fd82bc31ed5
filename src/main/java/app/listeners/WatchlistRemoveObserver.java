/*
 * Confirms a watchlist removal: each value the request emits raises one short toast. An error or
 * completion passes silently, so the user sees nothing when the request fails.
 */
package app.listeners;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Toasts "Removed From Watchlist" when the server answers a featured serie or anime watchlist request.
 */
public class WatchlistRemoveObserver implements Observer<Object> {
    public final MediaDetailController.ActionHandler handler;

    public WatchlistRemoveObserver(MediaDetailController.ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
        // The text is fixed and names no title; the context is read from handler.controller when
        // the response arrives.
        Toast.makeText(handler.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
