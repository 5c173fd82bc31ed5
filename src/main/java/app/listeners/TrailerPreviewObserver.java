/*
 * Reacts to each emitted Media by showing a Wi-Fi notice or opening TrailerPreviewActivity with
 * the media attached, using the preferences and activity of the held ActionHandler's fragment.
 * Errors, subscription and completion are ignored, so a failing source shows the user nothing.
 */
package app.listeners;

import android.content.Intent;

import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import transitions.TransitionUtils;
import utils.AdUtils;
import utils.NetworkUtils;

public class TrailerPreviewObserver implements Observer {

  public final MediaDetailController.ActionHandler host;

  public TrailerPreviewObserver(MediaDetailController.ActionHandler holder) {
    this.host = holder;
  }

  @Override
  public void onError(Throwable error) {
  }

  @Override
  public void onNext(Object item) {
    // The source must emit only Media, since any other type throws ClassCastException here.
    Media media = (Media)item;
    // With the wifi_check setting on, a notice is shown instead of opening the preview
    if (this.host.fragment.preferences.getBoolean("wifi_check", false) && NetworkUtils.isNotOnWifi(this.host.fragment.activity)) {
      AdUtils.showWifiRequiredNotice(this.host.fragment.activity);
    } else {
      Intent intent = new Intent(this.host.fragment.activity, TrailerPreviewActivity.class);
      intent.putExtra("movie", media);
      this.host.fragment.activity.startActivity(intent);
      TransitionUtils.applyTransition(this.host.fragment.activity);
    }

  }

  @Override
  public void onSubscribe(@NotNull Disposable disposable) {
  }

  @Override
  public void onComplete() {
  }
}
