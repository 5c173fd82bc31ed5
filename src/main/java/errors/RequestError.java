/*
 * Exception for an HTTP failure; its message is built from the status code.
 */
package errors;

public class RequestError extends Exception {
    public RequestError(int code, String body) {
        super("HTTP " + code);
    }
}
