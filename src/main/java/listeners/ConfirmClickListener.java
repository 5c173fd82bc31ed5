/*
 * Routes a button click to one of five actions, chosen by the constructor used: resuming a series
 * from its history, cancelling a subscription, or removing a history row, a favourite or a stream.
 * Each public constructor fixes kind and passes its screen or listener as owner and its record as
 * item to the private constructor, and onClick casts them back by kind. The three removals share
 * removeThen, which runs the delete off the main thread and only afterwards closes the dialog and
 * reloads the list.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.data.local.entity.Stream;
import com.thaidramapro.ui.vallevo.ValleVoActivity;

import java.util.Collections;

import app.elretec.TaskRunnable;
import app.injection.AppComponent;
import billing.SubscriptionInfo;
import history.HistoryActivity;
import history.HistoryEntry;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenters.PresenterHolder;
import presenters.StreamPresenter;
import presenters.VisibilityListenerHolder2;
import seasons.SeasonGroup;
import servers.ServerGroup;
import subscription.SubscriptionFragment;

/** The series screen's resume play button (kind 0) and confirm buttons of several dialogs; kind picks the action. */
public class ConfirmClickListener implements View.OnClickListener {
    private final int kind;
    private final Object owner, item;
    private final Dialog dialog;
    /**
     * Set only by the kind 0 constructor, after it delegates; it stays null for every other kind.
     */
    private History history;

    public ConfirmClickListener(ValleVoActivity activity, Media media, History history) {
        // Kind 0 has no dialog, so it must never reach removeThen or a dismiss call.
        this(0, activity, media, null);
        this.history = history;
    }

    public ConfirmClickListener(SubscriptionFragment fragment, SubscriptionInfo info, Dialog dialog) {
        this(1, fragment, info, dialog);
    }

    public ConfirmClickListener(PresenterHolder.PresenterListener listener, Media media, Dialog dialog) {
        this(2, listener, media, dialog);
    }

    public ConfirmClickListener(VisibilityListenerHolder2.VisibilityListener listener, Media media, Dialog dialog) {
        this(3, listener, media, dialog);
    }

    public ConfirmClickListener(StreamPresenter.StreamListener listener, Stream stream, Dialog dialog) {
        this(4, listener, stream, dialog);
    }

    private ConfirmClickListener(int kind, Object owner, Object item, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // The stored episode of the series, handed to the screen's resume path as its entry.
                ServerGroup episode = null;
                for (SeasonGroup season : ((Media) item).getSeasons()) {
                    for (ServerGroup e : season.getEpisodes()) {
                        // Episode ids are compared as strings with the history's id. If several
                        // match, the last one wins; if none matches, the list passed on holds a
                        // single null.
                        if (String.valueOf(e.getId()).equals(history.episodeId)) {
                            episode = e;
                        }
                    }
                }
                ValleVoActivity.playFromHistory((ValleVoActivity) owner, history, new HistoryEntry(Collections.singletonList(episode)), (Media) item);
                break;
            }
            case 1: {
                // Cancels on the backend, then shows the new state and closes the dialog.
                SubscriptionFragment fragment = (SubscriptionFragment) owner;
                // The request is kept in the fragment's disposables; it runs on the io scheduler
                // and its result is handled on the main thread.
                fragment.disposables.add(AppComponent.get().api().cancelSubscription()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(info -> {
                            fragment.update();
                            dialog.dismiss();
                        }, error -> dialog.dismiss()));
                break;
            }
            case 2: {
                PresenterHolder.PresenterListener l = (PresenterHolder.PresenterListener) owner;
                removeThen(() -> l.outer.repository.historyDao.deleteByMediaId(((Media) item).getId()), new TaskRunnable(l));
                break;
            }
            case 3: {
                VisibilityListenerHolder2.VisibilityListener l = (VisibilityListenerHolder2.VisibilityListener) owner;
                removeThen(() -> l.outer.repository.removeFavorite((Media) item), new TaskRunnable(l));
                break;
            }
            case 4: {
                StreamPresenter.StreamListener l = (StreamPresenter.StreamListener) owner;
                // Kind 4 removes the stream from the history screen's in-memory list rather than
                // from a database table, then calls update(true) on that screen.
                removeThen(() -> ((HistoryActivity) l.outer).streams.remove(item), () -> l.outer.update(true));
                break;
            }
            default:
                break;
        }
    }

    // Deletes on io, then closes the dialog and reloads the list on main.
    private void removeThen(io.reactivex.functions.Action delete, Runnable reload) {
        // The dialog is closed before the reload runs, and both wait until the delete has
        // finished.
        Completable.fromAction(delete).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    dialog.dismiss();
                    reload.run();
                });
    }
}
