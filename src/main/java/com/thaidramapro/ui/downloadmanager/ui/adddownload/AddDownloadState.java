// Compile shell: area K fills it.
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

public class AddDownloadState {
    public HostRef host;

    public interface HostRef {
    }
}
