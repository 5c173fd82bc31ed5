/*
 * Passes each looked-up Media to the card handler's playSerie, which lists the servers of the
 * first episode of the first season. A failure calls AdUtils.showError with the controller's
 * context, and subscription and completion are ignored.
 */
package app.listeners;

import com.thaidramapro.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import utils.AdUtils;

/**
 * Plays the featured serie once its lookup arrives.
 */
public class FeaturedPlayObserver implements Observer<Media> {
    public final MediaDetailController.ActionHandler handler;

    public FeaturedPlayObserver(MediaDetailController.ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        handler.playSerie(media);
    }

    @Override
    public void onError(Throwable e) {
        AdUtils.showError(handler.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
