/*
 * Receives a menu item id together with the DownloadItem it applies to.
 */
package app.downloads;

import com.thaidramapro.ui.downloadmanager.ui.main.DownloadItem;

public interface ItemMenuListener {
    void onMenuAction(int itemId, DownloadItem item);
}
