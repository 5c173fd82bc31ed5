// Stand-in for the checkout SDK's HTTP response (its status code) (the SDK is served by no registry).
package app.checkout;

public class Response {
    public int code;

    public Response(int code) {
        this.code = code;
    }
}
