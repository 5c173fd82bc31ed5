/*
 * Holds a default-configured OkHttpClient in one static field so it can be shared.
 */
package auth;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient of the bearer-token clients. Interceptors read {@code instance} to make sure this
 * class is initialised before their request goes on.
 */
public final class AuthClient {

    public static final OkHttpClient instance = new OkHttpClient();

    private AuthClient() {
    }
}
