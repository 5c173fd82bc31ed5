/*
 * An immutable entry name, as stored in the zip, with no other data.
 */
package app.archive.model;

public class ArchiveEntry {
    private final String name;

    public ArchiveEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
