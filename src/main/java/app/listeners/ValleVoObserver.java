/*
 * Opens ValleVoActivity for each Media the stream emits, passing it as the "movie" extra and
 * starting from the owner controller's context. Subscription, errors and completion are ignored,
 * so a failed load opens nothing.
 */
package app.listeners;

import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ValleVoObserver implements Observer {
    public final AdController.Listener owner;

    public ValleVoObserver(AdController.Listener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Items of another type fail this cast.
        Media media = (Media) o;
        Intent mIntent = new Intent(this.owner.controller.context, ValleVoActivity.class);
        mIntent.putExtra("movie", media);
        this.owner.controller.context.startActivity(mIntent);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
