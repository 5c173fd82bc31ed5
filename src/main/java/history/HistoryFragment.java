package history;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;

import utils.MediaUtils;

/** Outer class of the history screen's actions. */
public class HistoryFragment {
    public static class HistoryActions {
        public final HistoryActivity this$0, host, owner;

        public HistoryActions(HistoryActivity activity) {
            this$0 = host = owner = activity;
        }

        public static void startPlayer(HistoryActions actions, HistoryEntry entry, History history, int position, String url) {
            MediaUtils.startMediaPlayer(actions.this$0, history.getTitle(), history.mediaId, url, null, history.getPoster());
        }

        public static void openEpisode(HistoryActions actions, HistoryEntry entry, History history, int position, String url) {
            startPlayer(actions, entry, history, position, url);
        }

        public static void removeHistory(HistoryActions actions, Media media, int position, History history, String url) {
            actions.this$0.remove(() -> actions.this$0.repository.historyDao.deleteByMediaId(history.mediaId));
        }

        public void launchHistory(History history) {
            this$0.historyAdapter.play(history, null);
        }
    }
}
