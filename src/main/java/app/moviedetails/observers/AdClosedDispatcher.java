/*
 * Holds one pending launch until an interstitial ad is closed, then runs it. Each constructor
 * pairs a screen or handler with the media or history entry it should open, and stores a tag
 * naming that pairing. onAdClosed switches on the tag and casts both fields back to the types that
 * constructor took. The fields are final and written only by the constructors, so the tag and the
 * runtime types always agree.
 */
package app.moviedetails.observers;

import com.appnext.core.callbacks.OnAdClosed;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity;
import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import details.DetailsPresenter;
import details.MediaActionHandler;
import history.HistoryFragment;

public final class AdClosedDispatcher implements OnAdClosed {
    /**
     * Tag set by the constructor: 0 notification launch activity, 1 player, 2 presenter callback,
     * 3 action handler, 4 history actions.
     */
    public final int type;
    public final Object target;
    public final Object item;

    @Override
    public final void onAdClosed() {
        int type = this.type;
        Object item = this.item;
        Object target = this.target;
        switch (type) {
            case 0:
                MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) target;
                Media media = (Media) item;
                movieNotificationLaunchActivity.launchMedia(media);
                return;
            case 1:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                Media playerMedia = (Media) item;
                easyPlexMainPlayer.playMedia(playerMedia);
                return;
            case 2:
                DetailsPresenter.Callback callback = (DetailsPresenter.Callback) target;
                Media presenterMedia = (Media) item;
                // The callback only carries the enclosing presenter in outer; the launch itself is
                // the presenter's static method, given that presenter and the media.
                DetailsPresenter.launchMedia(callback.outer, presenterMedia);
                return;
            case 3:
                ((MediaActionHandler) target).launchMedia((Media) item);
                return;
            // Reached only with tag 4, which only the history constructor sets, so the two casts
            // below match its arguments.
            default:
                HistoryFragment.HistoryActions historyActions = (HistoryFragment.HistoryActions) target;
                History history = (History) item;
                historyActions.launchHistory(history);
                return;
        }
    }

    public AdClosedDispatcher(HistoryFragment.HistoryActions historyActions, History history) {
        this.type = 4;
        this.target = historyActions;
        this.item = history;
    }

    public AdClosedDispatcher(MovieNotificationLaunchActivity movieNotificationLaunchActivity, Media media) {
        this.type = 0;
        this.target = movieNotificationLaunchActivity;
        this.item = media;
    }

    public AdClosedDispatcher(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.type = 1;
        this.target = easyPlexMainPlayer;
        this.item = media;
    }

    public AdClosedDispatcher(MediaActionHandler mediaActionHandler, Media media) {
        this.type = 3;
        this.target = mediaActionHandler;
        this.item = media;
    }

    public AdClosedDispatcher(DetailsPresenter.Callback callback, Media media) {
        this.type = 2;
        this.target = callback;
        this.item = media;
    }
}
