/*
 * Handles clicks on a featured item, with the behaviour set by a type fixed at construction. The
 * options are fetching details, toggling watchlist membership for a series (type 2) or an anime
 * (type 6), opening its link, rating, or loading series data. Remote requests run on the io
 * scheduler and report on the main thread to observers that wrap the shared ActionHandler. Each
 * watchlist toggle takes one of two paths: a server path when the user setting allows it and a
 * session user id exists, or a local path. The local path stores the item on the controller and
 * runs a WatchlistAction on io, tracked in the controller's disposables. Both paths swap the
 * holder's watchlist icon at once, before any result arrives.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Animes;
import com.thaidramapro.data.local.entity.Series;
import com.thaidramapro.data.model.featureds.Featured;

import app.listeners.MediaDetailController.ActionHandler;
import timber.log.Timber;

public final class FeaturedWatchlistListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. Any value not listed, negatives included, loads the series through
     * the default branch.
     */
    public final int type;
    public final ActionHandler handler;
    public final Featured featured;

    public FeaturedWatchlistListener(ActionHandler actionHandler, Featured featured, int type) {
        this.type = type;
        this.handler = actionHandler;
        this.featured = featured;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActionHandler actionHandler = this.handler;
                Featured featured = this.featured;
                // Unlike the type 1 observer, FeaturedWatchlistSubscriber receives the featured
                // item as well as the handler.
                actionHandler.controller.mediaRepository.api.getMediaDetails(String.valueOf(featured.getId()), actionHandler.controller.settings.getUser().accessToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedWatchlistSubscriber(actionHandler, featured));
                break;
            case 1:
                actionHandler = this.handler;
                featured = this.featured;
                actionHandler.controller.mediaRepository.api.getMediaDetails(String.valueOf(featured.getId()), actionHandler.controller.settings.getUser().accessToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new MovieDetailsObserver(actionHandler));
                break;
            case 2:
                ActionHandler handler = this.handler;
                featured = this.featured;
                // The server path needs isWatchlistEnabled() to equal 1 and the session user id to
                // be non-null. If either fails, for example a setting of 0 while signed in, the
                // local branch below runs instead.
                if (handler.controller.settings.getUser().isWatchlistEnabled() == 1 && handler.controller.userSession.getUser().getId() != null) {
                    // The controller's isQueue flag sets the direction: true removes from the
                    // remote queue, false adds to the watchlist. The flag is only read here.
                    if (handler.controller.isQueue) {
                        handler.controller.watchlistRepository.api.removeFromQueue(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveObserver(handler));
                        // The icon changes right away without waiting for WatchlistRemoveObserver,
                        // so it shows the request made, not the server's answer.
                        handler.holder.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Timber.d("Added To Watchlist");
                        handler.controller.watchlistRepository.api.addToWatchlist(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistAddObserver(handler));
                        handler.holder.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // Assigned on the controller before the action is scheduled. The id string
                    // fills both of the first two constructor arguments.
                    handler.controller.currentSeries = new Series(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getImage());
                    // parseInt throws NumberFormatException if the id's string form is not a
                    // decimal integer. A numeric id such as 42 parses to 42.
                    if (handler.controller.mediaRepository.isMovieInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        Timber.d("Removed From Watchlist");
                        // Code 3 is used when the local check finds the series and code 4 when it
                        // does not. The Completable runs on io and its Disposable is added to the
                        // controller's disposables.
                        handler.controller.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new WatchlistAction(handler, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        handler.holder.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        // The toast appears right after scheduling, so it can show before the
                        // background action has finished.
                        Toast.makeText(handler.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.d("Added To Watchlist");
                        handler.controller.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new WatchlistAction(handler, 4)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        handler.holder.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(handler.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                actionHandler = this.handler;
                featured = this.featured;
                // This trailer path uses findMediaById, not getMediaDetails, so no access token is
                // sent.
                actionHandler.controller.mediaRepository.findMediaById(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new TrailerSubscriber(actionHandler));
                break;
            case 4:
                actionHandler = this.handler;
                featured = this.featured;
                // A null or empty link falls back to a fixed address, so every click starts an
                // ACTION_VIEW intent.
                if (featured.getLink() == null || featured.getLink().isEmpty()) {
                    actionHandler.controller.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/")));
                } else {
                    actionHandler.controller.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(featured.getLink())));
                }
                break;
            case 5:
                actionHandler = this.handler;
                featured = this.featured;
                // The rating result goes to MediaSubscriber, which chooses between playing,
                // offering a reward ad and showing a dialog.
                actionHandler.controller.mediaRepository.api.rateMedia(String.valueOf(featured.getId()), actionHandler.controller.settings.getUser().getApiKey()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new MediaSubscriber(actionHandler));
                break;
            case 6:
                handler = this.handler;
                featured = this.featured;
                // Same conditions as type 2, but with anime queue and watchlist endpoints,
                // isAnimeInWatchlist, and an Animes record stored in currentAnimes.
                if (handler.controller.settings.getUser().isWatchlistEnabled() == 1 && handler.controller.userSession.getUser().getId() != null) {
                    if (handler.controller.isQueue) {
                        handler.controller.watchlistRepository.api.removeAnimeFromQueue(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveObserver(handler));
                        handler.holder.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Timber.d("Added To Watchlist");
                        handler.controller.watchlistRepository.api.addAnimeToWatchlist(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistAddObserver(handler));
                        handler.holder.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    handler.controller.currentAnimes = new Animes(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getImage());
                    if (handler.controller.mediaRepository.isAnimeInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        Timber.d("Removed From Watchlist");
                        // Code 1 is used when the local check finds the anime and code 2
                        // otherwise, matching codes 3 and 4 for series.
                        handler.controller.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new WatchlistAction(handler, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        handler.holder.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(handler.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Timber.d("Added To Watchlist");
                        handler.controller.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new WatchlistAction(handler, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        handler.holder.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(handler.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                actionHandler = this.handler;
                featured = this.featured;
                // Unlike the other remote branches, this chain has no cache(), so each extra
                // subscriber would send its own fetch. Only one subscribes here.
                actionHandler.controller.seriesRepository.fetchSeries(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FeaturedLoadObserver(actionHandler));
                break;
        }
    }
}
