/*
 * Observes a single media fetch for a library row. A result opens the anime details screen with
 * the media as its movie extra, and an error shows the app's error notice on the list host's
 * context; subscribing and completion need no action.
 */
package presenters;

import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import utils.AdUtils;

/** Opens the fetched media's details screen. */
public class AnimesObserver implements Observer<Media> {
    private final AnimesPresenter.AnimesListener listener;

    public AnimesObserver(AnimesPresenter.AnimesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        listener.outer.startActivity(new Intent(listener.outer.context, com.thaidramapro.ui.animes.AnimeDetailsActivity.class).putExtra("movie", media));
    }

    @Override
    public void onError(Throwable e) {
        AdUtils.showError(listener.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
