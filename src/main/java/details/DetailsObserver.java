// Compile shell: area K fills it.
package details;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DetailsObserver implements Observer {
    public DetailsObserver(DetailsPresenter.DetailsPresenterListener listener) {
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
