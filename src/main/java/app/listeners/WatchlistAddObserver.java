/*
 * Reports a successful watchlist add with a short toast shown through the controller's context on
 * each onNext. Subscription, errors and completion do nothing, so a failed request shows no
 * message.
 */
package app.listeners;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Toasts "Added To Watchlist" when the server answers a featured serie or anime watchlist request.
 */
public class WatchlistAddObserver implements Observer<Object> {
    public final MediaDetailController.ActionHandler handler;

    public WatchlistAddObserver(MediaDetailController.ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
        // A toast needs a thread with a Looper, so the stream feeding this observer must deliver
        // on the main thread.
        Toast.makeText(handler.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
