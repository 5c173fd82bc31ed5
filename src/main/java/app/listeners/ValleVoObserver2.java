/*
 * Launches ValleVoActivity from the ActionHandler's fragment activity whenever the source emits,
 * ignoring errors, subscription and completion; unlike the trailer observer it makes no Wi-Fi
 * check and applies no transition.
 */
package app.listeners;

import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * Opens ValleVoActivity for each emitted Media, passed under the same "movie" extra key as
 * the trailer preview.
 */
public class ValleVoObserver2 implements Observer {

  public final MediaDetailController.ActionHandler host;

  public ValleVoObserver2(MediaDetailController.ActionHandler holder) {
    this.host = holder;
  }

  @Override
  public void onError(@NotNull Throwable error) {
  }

  @Override
  public void onNext(@NotNull Object item) {
    // Each emission must be a Media, since anything else throws ClassCastException before the
    // intent is built.
    Media media = (Media)item;
    Intent intent = new Intent(this.host.fragment.activity, ValleVoActivity.class);
    intent.putExtra("movie", media);
    this.host.fragment.activity.startActivity(intent);
  }

  @Override
  public void onSubscribe(@NotNull Disposable disposable) {
  }

  @Override
  public void onComplete() {
  }

}
