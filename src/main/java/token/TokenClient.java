/*
 * Keeps one OkHttpClient with default settings, built when the class first loads; the private
 * constructor means no instance of the class is ever made.
 */
package token;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient of the hidden-header clients. Interceptors read {@code instance} to make sure this
 * class is initialised before their request goes on.
 */
public final class TokenClient {

    public static final OkHttpClient instance = new OkHttpClient();

    private TokenClient() {
    }
}
