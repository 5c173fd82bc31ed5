/*
 * Updates the detail screen's favorite flag and button icon from each favorite-status response.
 * Status 1 means favorite, and any other value, including 0 or an unknown code, clears the flag
 * and shows the add icon. Errors and completion are ignored, so a failed request leaves the
 * previous state on screen.
 */
package app.listeners;

import com.thaidramapro.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import favorites.FavoriteResponse;
import io.reactivex.Observer;

public class FavoriteStateObserver implements Observer {
    public final MediaDetailController.ActionHandler owner;

    public FavoriteStateObserver(MediaDetailController.ActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        FavoriteResponse res = (FavoriteResponse) o;
        if (res.getStatus() == 1) {
            this.owner.fragment.isFavorite = true;
            this.owner.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            this.owner.fragment.isFavorite = false;
            this.owner.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
        }
    }

    @Override
    public void onError(@NotNull Throwable exception) {

    }

    @Override
    public void onComplete() {

    }
}
