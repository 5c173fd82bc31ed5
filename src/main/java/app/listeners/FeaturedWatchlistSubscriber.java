/*
 * Toggles a featured title in or out of the watchlist once the media item arrives. When the server
 * watchlist setting is 1 and the user has an access token, it calls the remote add or remove
 * endpoint on the io scheduler and observes on the main thread. WatchlistAddSubscriber or
 * WatchlistRemoveSubscriber then reports back. Otherwise it runs a local action as a Completable
 * tracked by the fragment's compositeDisposable. On both paths the button icon changes at once,
 * before the work finishes.
 */
package app.listeners;

import android.widget.Toast;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.model.featureds.Featured;

import org.jetbrains.annotations.NotNull;

import actions.WatchlistInsertAction;
import app.media.TaggedCallback;
import ads.ObservableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import utils.AdUtils;

public class FeaturedWatchlistSubscriber implements Observer {
    public final Featured featured;
    /**
     * Gives access to the fragment's repositories, settings and auth, and to the binding whose
     * watchlist button is updated.
     */
    public final MediaDetailController.ActionHandler owner;
    public FeaturedWatchlistSubscriber(MediaDetailController.ActionHandler owner, Featured featured) {
        this.owner = owner;
        this.featured = featured;
    }
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override public void onNext(Object o) {
        Media item = (Media) o;
        // The remote path needs both the setting equal to 1 and a non-null access token; failing
        // either falls back to local storage.
        if (owner.fragment.settingsManager.getSettings().getServerWatchlist() == 1 && owner.fragment.authManager.getUserInfo().getAccessToken()!= null) {
            // The remote path decides by the fragment's inWatchlist flag, while the local path
            // asks localRepository, so the two checks read different state.
            if (owner.fragment.inWatchlist) {
                owner.fragment.watchlistRepository.apiService.removeFromWatchlist(String.valueOf(featured.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WatchlistRemoveSubscriber(this));
                owner.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
            } else {
                Timber.d("Added To Watchlist");
                owner.fragment.watchlistRepository.apiService.addToWatchlist(String.valueOf(featured.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WatchlistAddSubscriber(this));
                owner.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
            }
        } else {
            // The id is turned into text and parsed back, so it must be a whole number within int
            // range or parseInt throws.
            if (owner.fragment.localRepository.isInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                Timber.d("Removed From Watchlist");
                // The wrapped action runs on the io scheduler and is disposed together with the
                // fragment's other subscriptions.
                ObservableSubscriber.subscribeWith(new CompletableFromAction(new TaggedCallback(this, item)), Schedulers.io(), owner.fragment.compositeDisposable);
                owner.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                Toast.makeText(owner.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
            } else {
                Timber.d("Added To Watchlist");
                ObservableSubscriber.subscribeWith(new CompletableFromAction(new WatchlistInsertAction(this, item)), Schedulers.io(), owner.fragment.compositeDisposable);
                owner.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(owner.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override public void onError(Throwable e) {
        // A failed delivery of the media item only shows the error display; neither the icon nor
        // the watchlist changes.
        AdUtils.showError(owner.fragment.context);
    }

    @Override public void onComplete() {

    }
}
