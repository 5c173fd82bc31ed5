/*
 * An OkHttp interceptor that asks for JSON by adding an Accept header to each request. It is
 * stateless, so the single static instance can be shared.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds {@code Accept: application/json} to every request.
 */
public final class NetworkInterceptor implements Interceptor {

    public static final NetworkInterceptor instance = new NetworkInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is rebuilt with the added header before proceeding. An Accept header already
        // present is kept beside it.
        return chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build());
    }
}
