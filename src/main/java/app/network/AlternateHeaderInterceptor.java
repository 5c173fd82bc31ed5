/*
 * An OkHttp interceptor that adds an Accept header asking for JSON on every request passing
 * through it. It holds no state, so one shared instance serves all clients.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds {@code Accept: application/json} to every request.
 */
public final class AlternateHeaderInterceptor implements Interceptor {

    public static final AlternateHeaderInterceptor instance = new AlternateHeaderInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends, so a request that already carries an Accept header keeps it and gains
        // a second one.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
    }
}
