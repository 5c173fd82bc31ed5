/*
 * Plays the current media again with the subtitle file extracted by SubtitleDownloadCallback,
 * turns subtitles on and labels them with the language of the chosen list entry.
 */
package callbacks;

import android.os.Environment;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.List;

import player.PlayerController;
import subtitles.Subtitle;

/** Plays the current media again with the extracted 1.* subtitle and labels it with its language. */
public class SubtitleRefreshTask implements Runnable {
    private final EasyPlexMainPlayer player;
    private final List list;
    private final int index;

    public SubtitleRefreshTask(EasyPlexMainPlayer player, List list, int index, int kind) {
        this.player = player;
        this.list = list;
        this.index = index;
    }

    @Override
    public void run() {
        // Must point to the same folder SubtitleDownloadCallback writes to, or no file is found.
        File dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        for (String ext : SubtitleDownloadCallback.EXTENSIONS) {
            File file = new File(dir, "1." + ext);
            // Checks srt, then vtt, then ass and takes the first file present. If none exists,
            // nothing happens.
            if (file.isFile()) {
                // The media model is copied with the file path and the extension set under keys 8
                // and 19.
                player.playMedia(player.mediaModel.with(8, file.getPath()).with(19, ext));
                player.setSubtitlesVisible(true);
                ((PlayerController) player.getPlayerController()).setSubtitleLabel(((Subtitle) list.get(index)).getLanguage());
                return;
            }
        }
    }
}
