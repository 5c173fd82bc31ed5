/*
 * Receives the looked-up Media through RxJava Observer callbacks. Each item starts
 * AnimeDetailsActivity from the controller's context, with the media under the movie extra. A
 * failure hands that context to AdUtils.showError instead. Subscription and completion need no
 * action, so nothing is disposed here.
 */
package app.listeners;

import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import utils.AdUtils;

/**
 * Opens the anime details of the featured item once its lookup arrives.
 */
public class FeaturedLoadObserver implements Observer<Media> {
    public final MediaDetailController.ActionHandler handler;

    public FeaturedLoadObserver(MediaDetailController.ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        handler.controller.context.startActivity(new Intent(handler.controller.context, AnimeDetailsActivity.class).putExtra("movie", media));
    }

    @Override
    public void onError(Throwable e) {
        AdUtils.showError(handler.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
