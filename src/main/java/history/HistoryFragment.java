// Compile shell: area K fills it.
package history;

import com.thaidramapro.data.local.entity.History;
import com.thaidramapro.data.local.entity.Media;
import com.thaidramapro.ui.library.ListHost;

public class HistoryFragment {
    public static class HistoryActions {
        public ListHost owner;
        public ListHost host;
        public HistoryActivity this$0;

        public static void startPlayer(HistoryActions actions, HistoryEntry entry, History history, int position, String url) {
        }

        public static void openEpisode(HistoryActions actions, HistoryEntry entry, History history, int position, String url) {
        }

        public static void removeHistory(HistoryActions actions, Media media, int position, History history, String url) {
        }

        public void launchHistory(com.thaidramapro.data.local.entity.History history) {
        }
    }
}
