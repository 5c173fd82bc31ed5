/*
 * Sends a click on a featured item into one of several fetch-and-handle flows, chosen by the int
 * type fixed at construction. Each branch turns the featured id into a string and asks a
 * repository on the handler's controller for data. The request runs on the io scheduler, its
 * result arrives on the Android main thread, and a branch-specific observer built around the same
 * ActionHandler receives it. Types 0 and 1 call getMediaDetails with the user's access token, 2
 * and 3 call findMediaById, and 4 calls rateMedia with the API key. Types 5, 6 and any other value
 * call fetchSeries.
 */
package app.listeners;

import android.view.View;

import com.thaidramapro.data.model.featureds.Featured;

import app.listeners.MediaDetailController.ActionHandler;

public final class FeaturedActionListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. Any value outside 0 to 6, negatives included, falls into the
     * default series branch.
     */
    public final int type;
    public final ActionHandler handler;
    public final Featured featured;

    public FeaturedActionListener(ActionHandler actionHandler, Featured featured, int type) {
        this.type = type;
        this.handler = actionHandler;
        this.featured = featured;
    }

    @Override
    public final void onClick(View view) {
        // Example: type 5 and type 9 both call fetchSeries, but 5 feeds FeaturedQueueObserver
        // while 9 drops to default and feeds FeaturedLoadObserver.
        switch (this.type) {
            case 0:
                ActionHandler actionHandler = this.handler;
                Featured featured = this.featured;
                // getUser() must return a user here, since its accessToken is read directly.
                // cache() replays the single result to any later subscriber instead of repeating
                // the request.
                actionHandler.controller.mediaRepository.api.getMediaDetails(String.valueOf(featured.getId()), actionHandler.controller.settings.getUser().accessToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new TrailerSubscriber(actionHandler));
                break;
            case 1:
                actionHandler = this.handler;
                featured = this.featured;
                actionHandler.controller.mediaRepository.api.getMediaDetails(String.valueOf(featured.getId()), actionHandler.controller.settings.getUser().accessToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new MediaObserver(actionHandler));
                break;
            case 2:
                actionHandler = this.handler;
                featured = this.featured;
                // findMediaById takes only the id, so no token or key is sent for types 2 and 3.
                actionHandler.controller.mediaRepository.findMediaById(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedPlayObserver(actionHandler));
                break;
            case 3:
                actionHandler = this.handler;
                featured = this.featured;
                actionHandler.controller.mediaRepository.findMediaById(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new ValleVoObserver2(actionHandler));
                break;
            case 4:
                actionHandler = this.handler;
                featured = this.featured;
                // Type 4 sends getApiKey(), not the accessToken that types 0 and 1 use.
                actionHandler.controller.mediaRepository.api.rateMedia(String.valueOf(featured.getId()), actionHandler.controller.settings.getUser().getApiKey()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new StreamingDetailsObserver(actionHandler));
                break;
            case 5:
                actionHandler = this.handler;
                featured = this.featured;
                // Types 5 and 6 send the same fetchSeries request and differ only in the observer
                // that receives the result.
                actionHandler.controller.seriesRepository.fetchSeries(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedQueueObserver(actionHandler));
                break;
            case 6:
                actionHandler = this.handler;
                featured = this.featured;
                actionHandler.controller.seriesRepository.fetchSeries(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new TrailerPreviewObserver(actionHandler));
                break;
            default:
                actionHandler = this.handler;
                featured = this.featured;
                actionHandler.controller.seriesRepository.fetchSeries(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new FeaturedLoadObserver(actionHandler));
                break;
        }
    }
}
