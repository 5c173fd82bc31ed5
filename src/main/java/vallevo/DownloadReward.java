/*
 * Holds one episode pick from an episode row while an ad is shown. Each ad network's listener
 * subclasses it and calls goOn once its own completion event fires. goOn then either plays or
 * downloads the held episode.
 */
package vallevo;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

/** The series episode gate after a reward: play (autoPlay) or download goes on. */
abstract class DownloadReward {
    /**
     * The episode row that started the gate; its outer adapter supplies the context and the source
     * lists.
     */
    public final DownloadDialogHelper.DownloadDialogListener listener;
    public final boolean autoPlay;
    public final ServerGroup item;
    /**
     * Index of the episode in the season's episode list.
     */
    public final int position;

    DownloadReward(DownloadDialogHelper.DownloadDialogListener listener, boolean autoPlay, ServerGroup item, int position) {
        this.listener = listener;
        this.autoPlay = autoPlay;
        this.item = item;
        this.position = position;
    }

    /**
     * autoPlay true reopens the row's source list through startStreaming; false opens the download
     * list of the same episode through the row's adapter.
     */
    void goOn() {
        if (autoPlay) {
            listener.startStreaming(item, position);
        } else {
            DownloadDialogHelper.startDownload(listener.outer, item, position);
        }
    }
}
