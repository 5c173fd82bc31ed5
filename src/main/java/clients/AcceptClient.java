/*
 * Builds one OkHttpClient when the class is first loaded and shares it, so its callers reuse a
 * single connection pool.
 */
package clients;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient of the Accept-only clients. Interceptors read {@code instance} to make sure this
 * class is initialised before their request goes on.
 */
public final class AcceptClient {

    public static final OkHttpClient instance = new OkHttpClient();

    private AcceptClient() {
    }
}
