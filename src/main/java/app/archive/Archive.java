/*
 * Wraps a zip path that is made absolute at construction. Every call opens the file anew in
 * try-with-resources and closes it before returning, so no handle is held between calls. findEntry
 * returns null for a missing file, a missing entry or a read error. extract and getEntries wrap IO
 * errors in ArchiveException.
 */
package app.archive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.archive.exception.ArchiveException;
import app.archive.model.ArchiveEntry;

/** A zip file, opened only when an entry is asked for. */
public class Archive {
    private final File file;

    public Archive(String path) {
        this.file = new File(path).getAbsoluteFile();
    }

    public ArchiveEntry findEntry(String name) {
        if (!file.isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(file)) {
            // The returned entry carries only the name; extract looks it up again in a fresh
            // ZipFile.
            return zip.getEntry(name) == null ? null : new ArchiveEntry(name);
        } catch (IOException e) {
            return null;
        }
    }

    public void processEntry(ArchiveEntry entry) throws ArchiveException {
        // Only the final path segment is kept, so "a/b/c.srt" is written as c.srt in the zip's own
        // folder, and two entries with the same file name write to the same target.
        extract(entry, new File(file.getParentFile(), new File(entry.getName()).getName()));
    }

    /** Writes the entry's bytes to dest, replacing what was there. */
    public void extract(ArchiveEntry entry, File dest) throws ArchiveException {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry zipEntry = zip.getEntry(entry.getName());
            if (zipEntry == null) {
                throw new IOException("no entry " + entry.getName());
            }
            // The result of mkdirs is not checked; if the folder can't be made, Files.copy fails
            // and its IOException becomes an ArchiveException.
            dest.getParentFile().mkdirs();
            try (InputStream in = zip.getInputStream(zipEntry)) {
                Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    public List<ArchiveEntry> getEntries() throws ArchiveException {
        try (ZipFile zip = new ZipFile(file)) {
            List<ArchiveEntry> entries = new ArrayList<>();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                // Directory entries are skipped, so the list holds only files, in the order the
                // zip lists them.
                if (!entry.isDirectory()) {
                    entries.add(new ArchiveEntry(entry.getName()));
                }
            }
            return entries;
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }
}
