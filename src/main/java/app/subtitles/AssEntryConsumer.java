// Compile shell: area H fills it.
package app.subtitles;

import java.io.File;
import java.util.function.Consumer;

import app.archive.model.ArchiveEntry;
import subtitles.SubtitleLoader;

public class AssEntryConsumer implements Consumer<ArchiveEntry> {
    public AssEntryConsumer(SubtitleLoader.Listener holder, File zip) {
    }

    @Override
    public void accept(ArchiveEntry entry) {
    }
}
