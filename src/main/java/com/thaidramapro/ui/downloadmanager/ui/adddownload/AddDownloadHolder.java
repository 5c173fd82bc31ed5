/*
 * Bag of references that AddDownloadActivity fills and AddDownloadPresenter keeps; settings and
 * settingsRef are set to the same object.
 */
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

import android.app.Activity;

import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;

/** The download being added, where it goes, and the screen to close once it is stored. */
public class AddDownloadHolder {
    public Object settings;
    public Object downloadManager;
    public DownloadInfo download;
    public PathProvider pathProvider;
    public Object settingsRef;
    public Activity activity;

    /**
     * Gives the save folder on demand; the activity's lambda returns null when no folder
     * preference exists.
     */
    public interface PathProvider {
        String getPath();
    }
}
