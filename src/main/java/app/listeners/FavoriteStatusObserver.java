/*
 * Applies a FavoriteResponse from an RxJava stream to the detail screen. It stores the favorite
 * flag on host.outer and sets the matching icon on host.binding.favoriteButton. Subscription,
 * completion and errors are ignored, so a failed request leaves the flag and icon as they were.
 */
package app.listeners;

import com.thaidramapro.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import favorites.FavoriteResponse;

public class FavoriteStatusObserver implements Observer {
    public final MediaDetailController.ActionHandler host;

    public FavoriteStatusObserver(MediaDetailController.ActionHandler host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object item) {

        FavoriteResponse response = (FavoriteResponse) item;

        // Only status 1 marks the item as favorite; 0 or any other value gives the add icon.
        if (response.getStatus() == 1) {
            this.host.outer.favorite = true;
            this.host.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            this.host.outer.favorite = false;
            this.host.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }


    @Override
    public void onComplete() {

    }


}
