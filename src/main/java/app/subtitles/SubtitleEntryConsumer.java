/*
 * Extracts the archive entries whose names end in one subtitle extension to the file "1.<ext>" in
 * the app's external files folder. The extension is chosen by kind or given directly, and each
 * matching entry opens the archive again to extract itself.
 */
package app.subtitles;

import android.os.Environment;

import java.io.File;
import java.util.function.Consumer;

import app.archive.Archive;
import app.archive.exception.ArchiveException;
import app.archive.model.ArchiveEntry;
import subtitles.SubtitleLoader;
import timber.log.Timber;

/** Extracts the archive's .vtt (kind 0) or .srt (kind 1) entries to 1.vtt / 1.srt. */
public class SubtitleEntryConsumer implements Consumer<ArchiveEntry> {
    private final SubtitleLoader.Listener holder;
    private final File zip;
    private final String extension;

    public SubtitleEntryConsumer(SubtitleLoader.Listener holder, File zip, int kind) {
        // Kind 0 gives "vtt" and every other value gives "srt".
        this(holder, zip, kind == 0 ? "vtt" : "srt");
    }

    SubtitleEntryConsumer(SubtitleLoader.Listener holder, File zip, String extension) {
        this.holder = holder;
        this.zip = zip;
        this.extension = extension;
    }

    @Override
    public void accept(ArchiveEntry entry) {
        // The match is case-sensitive, so "movie.SRT" is skipped when the extension is "srt".
        if (entry.getName().endsWith("." + extension)) {
            try {
                // Every matching entry targets the same 1.<ext> file, so archives with several
                // matches extract each of them to that one name.
                new Archive(zip.getPath()).extract(entry, new File(holder.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1." + extension));
            } catch (ArchiveException e) {
                // A failed extraction is logged and skipped, and the caller is not told.
                Timber.e(e);
            }
        }
    }
}
