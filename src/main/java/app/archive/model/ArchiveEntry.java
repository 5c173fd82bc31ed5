// Compile shell: area H fills it.
package app.archive.model;

public class ArchiveEntry {
}
