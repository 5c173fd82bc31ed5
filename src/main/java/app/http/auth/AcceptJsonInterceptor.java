/*
 * Appends an Accept header asking for JSON to every request through an OkHttp chain, via one
 * shared stateless instance.
 */
package app.http.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AcceptJsonInterceptor implements Interceptor {
    public static final AcceptJsonInterceptor INSTANCE = new AcceptJsonInterceptor();

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        // addHeader appends, so any Accept already on the request stays beside this one.
        return chain.proceed(request.newBuilder()
                .addHeader("Accept", "application/json")
                .build()
        );
    }
}
