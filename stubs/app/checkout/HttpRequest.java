// Stand-in for the checkout SDK's HTTP request (the SDK is served by no registry).
package app.checkout;

public class HttpRequest {
    public static final String METHOD = "GET";
    public String url;
    public String method;
    public Object body;

    public HttpRequest(String url, String method, RequestParams params, Object body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
