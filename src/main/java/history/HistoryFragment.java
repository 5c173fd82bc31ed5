/*
 * Static play and remove helpers for the history screen, each taking a HistoryActions that wraps
 * one HistoryActivity. startPlayer checks for a cast client first and, if there is one, offers a
 * cast popup anchored on the history list; otherwise it starts the in-app player. openEpisode
 * leads to startPlayer, and launchHistory leads back into HistoryAdapter.play.
 */
package history;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import app.dispatch.DispatchAction;
import cast.CastSender;
import utils.MediaUtils;

/** Outer class of the history screen's actions. */
public class HistoryFragment {
    public static class HistoryActions {
        /**
         * Three names for the same activity.
         */
        public final HistoryActivity this$0, host, owner;

        public HistoryActions(HistoryActivity activity) {
            this$0 = host = owner = activity;
        }

        /** Plays the picked link in the app; a connected session gets the cast queue menu instead. */
        public static void startPlayer(HistoryActions actions, HistoryEntry entry, History history, int position, String url) {
            RemoteMediaClient client = CastSender.client(CastContext.getSharedInstance(actions.host).getSessionManager().getCurrentCastSession());
            if (client != null) {
                CastSender.popup(actions.host, actions.host.findViewById(R.id.recycler_history), new DispatchAction(actions,
                        CastSender.info(entry != null, history.getTitle(), null, history.getPoster(), url), client));
                return;
            }
            // Local playback uses the History row's title, media id and poster together with the
            // picked URL.
            MediaUtils.startMediaPlayer(actions.host, history.getTitle(), history.mediaId, url, null, history.getPoster());
        }

        public static void openEpisode(HistoryActions actions, HistoryEntry entry, History history, int position, String url) {
            startPlayer(actions, entry, history, position, url);
        }

        public static void removeHistory(HistoryActions actions, Media media, int position, History history, String url) {
            // Removal is keyed by mediaId alone and handed to the host's remove wrapper as a
            // deferred action.
            actions.host.remove(() -> actions.host.repository.historyDao.deleteByMediaId(history.mediaId));
        }

        public void launchHistory(History history) {
            host.historyAdapter.play(history, null);
        }
    }
}
