// Compile shell: area D fills it.
package app.listeners;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WatchlistRemoveSubscriber implements Observer {
    public WatchlistRemoveSubscriber(FeaturedWatchlistSubscriber owner) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
