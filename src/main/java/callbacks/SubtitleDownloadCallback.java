// Compile shell: area H fills it.
package callbacks;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.util.ZipDownloadTask;

import java.io.File;
import java.util.List;

public class SubtitleDownloadCallback implements ZipDownloadTask.Listener {
    public SubtitleDownloadCallback(EasyPlexMainPlayer player, List subtitles, int position, int kind) {
    }

    @Override
    public void onFileDownloaded(File file) {
    }
}
