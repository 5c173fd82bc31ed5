// Compile shell: area K fills it.
package downloads;

import com.thaidramapro.ui.downloadmanager.ui.main.DownloadItem;

import app.downloads.DownloadMenuListener;
import app.downloads.ItemMenuListener;

public class DownloadAdapter {
    public interface DownloadCallbacks {
        void onRemove(DownloadItem item);
    }

    public static class DownloadViewHolder implements DownloadMenuListener {
        @Override
        public void onMenuAction(int itemId, DownloadItem item) {
        }
    }

    public static class DownloadFolderHolder implements ItemMenuListener {
        @Override
        public void onMenuAction(int itemId, DownloadItem item) {
        }
    }

    public static class DownloadMenuHolder {
        public static final int ITEM_TYPE = 0;
    }

    public static class DownloadFolderMenuHolder {
        public static final int ITEM_TYPE = 1;
    }

    public static class DownloadSectionHolder {
        public static final int ITEM_TYPE = 2;
    }
}
