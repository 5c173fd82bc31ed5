// Compile shell: area H fills it.
package app.subtitles;

import java.io.File;
import java.util.function.Consumer;

import app.archive.model.ArchiveEntry;
import subtitles.SubtitleLoader;

public class SubtitleEntryConsumer implements Consumer<ArchiveEntry> {
    public SubtitleEntryConsumer(SubtitleLoader.Listener holder, File zip, int kind) {
    }

    @Override
    public void accept(ArchiveEntry entry) {
    }
}
