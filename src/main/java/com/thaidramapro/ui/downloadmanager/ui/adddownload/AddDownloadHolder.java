// Compile shell: area K fills it.
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

public class AddDownloadHolder {
    public Object settings;
    public Object downloadManager;
    public DownloadInfo download;
    public PathProvider pathProvider;
    public Object settingsRef;

    public interface PathProvider {
        String getPath();
    }
}
