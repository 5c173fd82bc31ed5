/*
 * Opens StreamingetailsActivity for each Media emitted by an RxJava stream, passing it under the
 * key "movie" and starting from the context of host.outer. Errors, subscription and completion are
 * ignored, so a failed request opens nothing and gives no message.
 */
package app.listeners;

import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class StreamingDetailsObserver implements Observer {
    public final MediaDetailController.ActionHandler host;

    public StreamingDetailsObserver(MediaDetailController.ActionHandler host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object item) {
        // An item that isn't a Media throws ClassCastException here.
        Media media = (Media) item;
        Intent intent = new Intent(this.host.outer.context, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        this.host.outer.context.startActivity(intent);

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }


    @Override
    public void onComplete() {

    }


}
