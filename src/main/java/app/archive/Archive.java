// Compile shell: area H fills it.
package app.archive;

import java.util.List;

import app.archive.model.ArchiveEntry;

public class Archive {
    public Archive(String path) {
    }

    public ArchiveEntry findEntry(String name) {
        return null;
    }

    public void processEntry(ArchiveEntry entry) {
    }

    public List<ArchiveEntry> getEntries() {
        return null;
    }
}
