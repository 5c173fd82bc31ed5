/*
 * Opens the trailer preview for a media item once it arrives. If the "wifi_check" preference is on
 * and the device is on a mobile connection, it shows the wifi dialog and stops. Otherwise it
 * starts TrailerPreviewActivity with the Media under "movie" and then applies the screen
 * transition.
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

public class TrailerSubscriber implements Observer {
    public final MediaDetailController.ActionHandler owner;
    public TrailerSubscriber(MediaDetailController.ActionHandler owner) {
        this.owner = owner;
    }
    // Trailer
    @Override public void onSubscribe(@NotNull Disposable d) {

    }

    @Override public void onError(Throwable e) {
        AdUtils.showError(owner.fragment.context);
    }

    @Override public void onNext(Object o) {
        Media item = (Media) o;
        // The preference defaults to false, so without a stored value the trailer opens on any
        // connection.
        if (owner.fragment.preferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileConnection(owner.fragment.context)) {
            AdUtils.showWifiDialog(owner.fragment.context);
            return;
        }
        Intent intent = new Intent(owner.fragment.context, TrailerPreviewActivity.class);
        intent.putExtra("movie", item);
        owner.fragment.context.startActivity(intent);
        // Called right after startActivity so the transition applies to this launch.
        TransitionUtils.applyTransition(owner.fragment.context);
    }

    @Override public void onComplete() {

    }
}
