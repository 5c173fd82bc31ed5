/*
 * Callback for a menu choice, given the chosen item id and the download row.
 */
package app.downloads;

import com.thaidramapro.ui.downloadmanager.ui.main.DownloadItem;

public interface DownloadMenuListener {
    void onMenuAction(int itemId, DownloadItem item);
}
