/*
 * Carries the host reference that the add button's listener receives; HostRef declares no methods.
 */
package com.thaidramapro.ui.downloadmanager.ui.adddownload;

public class AddDownloadState {
    public HostRef host;

    public interface HostRef {
    }
}
