/*
 * A checked exception; its message is taken from the wrapped cause.
 */
package app.archive.exception;

public class ArchiveException extends Exception {
    public ArchiveException(Throwable cause) {
        super(cause);
    }
}
