/*
 * Passes each archive entry to a SubtitleEntryConsumer set for the "ass" extension, so only .ass
 * entries are extracted.
 */
package app.subtitles;

import java.io.File;
import java.util.function.Consumer;

import app.archive.model.ArchiveEntry;
import subtitles.SubtitleLoader;

/** Extracts the archive's .ass entries to 1.ass. */
public class AssEntryConsumer implements Consumer<ArchiveEntry> {
    private final SubtitleEntryConsumer consumer;

    public AssEntryConsumer(SubtitleLoader.Listener holder, File zip) {
        // Uses the package-private constructor that takes an extension directly, which the public
        // int-kind constructor cannot select.
        this.consumer = new SubtitleEntryConsumer(holder, zip, "ass");
    }

    @Override
    public void accept(ArchiveEntry entry) {
        consumer.accept(entry);
    }
}
