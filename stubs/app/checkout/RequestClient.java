// Stand-in for the checkout SDK's HTTP client: a real call on a background thread, the outcome posted to the main looper (the SDK is served by no registry).
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestClient {

    public interface Listener {
        void onSuccess(HttpRequest request, Response response);

        void onFailure(HttpRequest request, Exception exception, int retries);
    }

    public static void sendRequest(Session session, boolean retry, HttpRequest request, Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod(request.method);
                if (request.body instanceof byte[]) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write((byte[]) request.body);
                    }
                }
                Response response = new Response(connection.getResponseCode());
                connection.disconnect();
                if (listener != null) {
                    main.post(() -> listener.onSuccess(request, response));
                }
            } catch (Exception e) {
                if (listener != null) {
                    main.post(() -> listener.onFailure(request, e, 0));
                }
            }
        }).start();
    }
}
