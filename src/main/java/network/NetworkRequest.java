/*
 * Sends one HTTP request through a shared OkHttp client and reports the result to a string
 * listener, always on the main thread. A Get wrapper makes a GET and a Fetch wrapper makes a POST
 * with an empty form. execute builds the request, adds Referer and User-Agent from the download
 * dialog's static fields when they are set, and enqueues it.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import callbacks.StringResponseListener;
import dialog.DownloadDialog;
import errors.RequestError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET or POST (empty form) whose body or failure is posted to the main thread.
 */
public class NetworkRequest<T> {
    public static OkHttpClient client = new OkHttpClient();

    public static class Get<T> {
        public final String url;

        public Get(String url) {
            this.url = url;
        }
    }

    public static class Fetch<T> {
        public final String url;

        public Fetch(String url) {
            this.url = url;
        }
    }

    private final String url;
    private final boolean post;

    public NetworkRequest(Get<T> get) {
        this.url = get.url;
        this.post = false;
    }

    public NetworkRequest(Fetch<T> fetch) {
        this.url = fetch.url;
        this.post = true;
    }

    /**
     * Host names stay in the links; the "resolver.hostBase" property (tests) sends every request to
     * that scheme://host:port instead.
     */
    public static String target(String url) {
        String base = System.getProperty("resolver.hostBase");
        return base == null ? url : url.replaceFirst("^(https?:)?//[^/]+", base);
    }

    public void execute(StringResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(target(url));
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onFailure(new RequestError(0, null)));
            return;
        }
        if (DownloadDialog.referer != null) {
            builder.header("Referer", DownloadDialog.referer);
        }
        if (DownloadDialog.userAgent != null) {
            builder.header("User-Agent", DownloadDialog.userAgent);
        }
        if (post) {
            builder.post(new FormBody.Builder().build());
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(new RequestError(0, null)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and the response closed on OkHttp's worker thread, because
                // reading can block and can be done only once; only plain values are posted to the
                // main thread.
                String body = response.body() != null ? response.body().string() : "";
                int code = response.code();
                response.close();
                main.post(() -> {
                    // Only 2xx codes count as success: a 404 reaches onFailure with its code and
                    // body, while a network failure reports code 0.
                    if (code >= 200 && code < 300) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailure(new RequestError(code, body));
                    }
                });
            }
        });
    }
}
