// Compile shell: area K fills it.
package history;

import com.thaidramapro.ui.library.ListHost;

public class HistoryFragment {
    public static class HistoryActions {
        public ListHost owner;
        public ListHost host;

        public void launchHistory(com.thaidramapro.data.local.entity.History history) {
        }
    }
}
