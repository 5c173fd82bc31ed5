/*
 * Holds the add-download presenter, so AddDownloadState can reach it through the HostRef
 * interface.
 */
package adddownload;

import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadPresenter;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadState;

public class AddDownloadHost implements AddDownloadState.HostRef {
    public AddDownloadPresenter presenter;

    public AddDownloadHost(AddDownloadPresenter presenter) {
        this.presenter = presenter;
    }
}
