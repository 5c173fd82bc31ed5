// Compile shell: area H fills it.
package callbacks;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

public class SubtitleRefreshTask implements Runnable {
    public SubtitleRefreshTask(EasyPlexMainPlayer player, List subtitles, int position, int kind) {
    }

    @Override
    public void run() {
    }
}
