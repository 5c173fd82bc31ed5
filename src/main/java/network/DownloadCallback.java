// Compile shell: area K fills it.
package network;

import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadHolder;

import download.DownloadRequest;
import io.reactivex.functions.Action;

public class DownloadCallback implements Action {
    public DownloadCallback(AddDownloadHolder holder, DownloadRequest request) {
    }

    @Override
    public void run() {
    }
}
