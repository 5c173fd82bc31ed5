package vallevo;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

/** The series episode gate after a reward: play (autoPlay) or download goes on. */
abstract class DownloadReward {
    public final DownloadDialogHelper.DownloadDialogListener ddl;
    public final boolean autoPlay;
    public final ServerGroup item;
    public final int position;

    DownloadReward(DownloadDialogHelper.DownloadDialogListener ddl, boolean autoPlay, ServerGroup item, int position) {
        this.ddl = ddl;
        this.autoPlay = autoPlay;
        this.item = item;
        this.position = position;
    }

    void goOn() {
        if (autoPlay) {
            ddl.startStreaming(item, position);
        } else {
            DownloadDialogHelper.startDownload(ddl.outer, item, position);
        }
    }
}
