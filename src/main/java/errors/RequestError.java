package errors;

public class RequestError extends Exception {
    public final int code;
    public final String body;

    public RequestError(int code, String body) {
        super("HTTP " + code);
        this.code = code;
        this.body = body;
    }
}
