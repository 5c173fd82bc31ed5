/*
 * Passes each looked-up Media to the card handler's playAnime, which takes the same first-episode
 * server path as playSerie. A failure calls AdUtils.showError with the controller's context, and
 * subscription and completion are ignored.
 */
package app.listeners;

import com.thaidramapro.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import utils.AdUtils;

/**
 * Plays the featured anime once its lookup arrives.
 */
public class FeaturedQueueObserver implements Observer<Media> {
    public final MediaDetailController.ActionHandler handler;

    public FeaturedQueueObserver(MediaDetailController.ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        handler.playAnime(media);
    }

    @Override
    public void onError(Throwable e) {
        AdUtils.showError(handler.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
