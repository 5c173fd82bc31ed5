/*
 * Takes a downloaded subtitle archive and extracts its first .srt, .vtt or .ass entry to "1.<ext>"
 * in the player's external files folder. The older 1.* files are deleted first, so
 * SubtitleRefreshTask finds a single subtitle to play.
 */
package callbacks;

import android.os.Environment;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;
import com.thaidramapro.util.ZipDownloadTask;

import java.io.File;
import java.util.List;

import app.archive.Archive;
import app.archive.exception.ArchiveException;
import app.archive.model.ArchiveEntry;

/** Extracts the first subtitle entry of a downloaded archive to 1.srt, 1.vtt or 1.ass. */
public class SubtitleDownloadCallback implements ZipDownloadTask.Listener {
    /**
     * The order srt, vtt, ass is also the order in which SubtitleRefreshTask looks for a file.
     */
    static final String[] EXTENSIONS = {"srt", "vtt", "ass"};
    private final EasyPlexMainPlayer player;

    public SubtitleDownloadCallback(EasyPlexMainPlayer player, List list, int index, int kind) {
        this.player = player;
    }

    @Override
    public void onFileDownloaded(File file) throws ArchiveException {
        // Archive errors are passed on to the caller rather than handled here.
        Archive archive = new Archive(file.getPath());
        File dir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        for (ArchiveEntry entry : archive.getEntries()) {
            // The text after the last dot. "ep1.srt" gives "srt", and a name with no dot gives the
            // whole name, because lastIndexOf returns -1 and -1 + 1 is 0.
            String ext = entry.getName().substring(entry.getName().lastIndexOf('.') + 1);
            // The check is case-sensitive, so "EP1.SRT" is passed over.
            if (ext.equals("srt") || ext.equals("vtt") || ext.equals("ass")) {
                // One subtitle file at a time: the refresh plays whichever 1.* is left.
                for (String old : EXTENSIONS) {
                    new File(dir, "1." + old).delete();
                }
                archive.extract(entry, new File(dir, "1." + ext));
                // Only the first matching entry is used. If no entry matches, the old 1.* files
                // are left as they were.
                return;
            }
        }
    }
}
