// Compile shell: area H fills it.
package app.archive.exception;

public class ArchiveException extends Exception {
}
