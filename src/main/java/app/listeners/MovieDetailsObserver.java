/*
 * Turns each Media emitted by an RxJava stream into a launch of MovieDetailsActivity, with the
 * Media under the key "movie" and using the context of host.outer. A stream error is reported
 * through AdUtils.showError on that context instead. Subscription and completion do nothing.
 */
package app.listeners;

import android.content.Intent;

import utils.AdUtils;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class MovieDetailsObserver implements Observer {
    public final MediaDetailController.ActionHandler host;

    public MovieDetailsObserver(MediaDetailController.ActionHandler host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(final Object item) {
        // The cast throws ClassCastException if the stream emits anything other than Media.
        final Media media = (Media) item;
        Intent intent = new Intent(this.host.outer.context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        this.host.outer.context.startActivity(intent);
    }

    @Override
    public void onError(final Throwable e) {
        AdUtils.showError(this.host.outer.context);
    }

    @Override
    public void onComplete() {

    }


}
