// Compile shell: area K fills it.
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

public class AddDownloadHolder {
    public Object settings;
    public Object downloadManager;
}
