/*
 * An OkHttp interceptor that adds an Accept header for JSON to every request. It keeps no state,
 * so all callers share the one static instance.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds {@code Accept: application/json} to every request.
 */
public final class SecondaryHeaderInterceptor implements Interceptor {

    public static final SecondaryHeaderInterceptor instance = new SecondaryHeaderInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so any Accept header already on the request
        // stays.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
    }
}
