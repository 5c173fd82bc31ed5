/*
 * Wraps one DownloadInfo as a row of the downloads list; the info is fixed at construction.
 */
package com.thaidramapro.ui.downloadmanager.ui.main;

import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

public class DownloadItem {
    public final DownloadInfo info;

    public DownloadItem(DownloadInfo info) {
        this.info = info;
    }
}
