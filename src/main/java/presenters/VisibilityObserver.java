// Compile shell: area K fills it.
package presenters;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VisibilityObserver implements Observer {
    public VisibilityObserver(VisibilityListenerHolder.VisibilityListener listener) {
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
