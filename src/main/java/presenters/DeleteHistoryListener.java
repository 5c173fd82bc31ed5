/*
 * Handles the confirm button of a removal dialog. onClick picks the delete to run, runs it on the
 * io scheduler and handles the result on the main thread.
 */
package presenters;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.Media;

import app.elretec.TaskRunnable;
import app.injection.AppComponent;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import utils.AdUtils;

/** Removes a My List item: mode 0 from the server watchlist, mode 1 from the local favourites. */
public class DeleteHistoryListener implements View.OnClickListener {
    private final PresenterHolder2.PresenterListener listener;
    private final Media media;
    private final Dialog dialog;
    private final int mode;

    public DeleteHistoryListener(PresenterHolder2.PresenterListener listener, Media media, Dialog dialog, int mode) {
        this.listener = listener;
        this.media = media;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 calls the server, and its reply is discarded so only completion matters; any
        // other mode removes the local favourite.
        Completable delete = mode == 0
                ? AppComponent.get().api().removeFromWatchlist(String.valueOf(media.getId())).ignoreElements()
                : Completable.fromAction(() -> listener.outer.repository.removeFavorite(media));
        delete.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            dialog.dismiss();
            new TaskRunnable(listener).run();
        }, e -> AdUtils.showError(listener.outer.context));
    }
}
