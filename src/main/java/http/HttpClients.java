/*
 * Static helper that applies a write timeout to an OkHttp builder and returns the built client;
 * for example, 30 with SECONDS caps each write at 30 seconds.
 */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClients {

    private HttpClients() {
    }

    /**
     * Sets the write timeout on the builder and builds it; the last argument is the same builder.
     */
    public static OkHttpClient buildWithWriteTimeout(OkHttpClient.Builder builder, long timeout, TimeUnit unit, OkHttpClient.Builder same) {
        return builder.writeTimeout(timeout, unit).build();
    }
}
