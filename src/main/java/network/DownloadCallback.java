/*
 * Runs as an Rx action. It fills the add-download screen's pending download with the request link
 * and a file name, stores it through TaskRunnable on the calling thread, then closes the screen on
 * the main thread.
 */
package network;

import com.thaidramapro.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.thaidramapro.ui.downloadmanager.ui.adddownload.AddDownloadHolder;

import java.util.ArrayList;

import app.db.TaskRunnable;
import download.DownloadRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

/** Stores the download (TaskRunnable type 12), then closes the add-download screen. */
public class DownloadCallback implements Action {
    private final AddDownloadHolder holder;
    private final DownloadRequest request;

    public DownloadCallback(AddDownloadHolder holder, DownloadRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public void run() {
        DownloadInfo info = holder.download;
        info.url = request.url;
        // The name is the last path segment, so a path ending /ep1.mp4 gives ep1.mp4.
        info.fileName = android.net.Uri.parse(request.url).getLastPathSegment();
        new TaskRunnable(holder, info, new ArrayList()).run();
        AndroidSchedulers.mainThread().scheduleDirect(holder.activity::finish);
    }
}
