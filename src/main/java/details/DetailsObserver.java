/*
 * An RxJava Observer that opens the details screen for each media it receives and shows an error
 * message if the fetch fails. It uses the presenter reached through the listener for both.
 */
package details;

import com.thaidramapro.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import utils.AdUtils;

/** Opens the details screen of the fetched media. */
public class DetailsObserver implements Observer<Media> {
    private final DetailsPresenter.DetailsPresenterListener listener;

    public DetailsObserver(DetailsPresenter.DetailsPresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        // Every emitted media opens a screen, so a source emitting twice would open two.
        DetailsPresenter.launchMedia(listener.outer, media);
    }

    @Override
    public void onError(Throwable e) {
        // Uses the presenter's context, so DetailsPresenter.context must already be set when an
        // error arrives.
        AdUtils.showError(listener.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
