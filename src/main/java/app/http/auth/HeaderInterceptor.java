/*
 * Adds an authorization header and a JSON Accept header to OkHttp requests, with the behaviour
 * chosen by an int mode fixed at construction. The two shared instances cover the two branches,
 * and the header value is kept as Base64 text that is decoded again on every request.
 */
package app.http.auth;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import common.PlaybackSettings;

public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor CONDITIONAL = new HeaderInterceptor(0);
    public static final HeaderInterceptor ENCODED = new HeaderInterceptor(1);
    public final int mode;

    public HeaderInterceptor(final int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Only 0 picks the conditional branch; any other mode, not just 1, falls to default.
        switch (mode) {
            case 0: {
                // Headers are added only while settings are present
                final Request.Builder builder = chain.request().newBuilder();
                // PlaybackSettings.current is a shared static read per request, so one instance
                // can add headers on one call and none on the next.
                if (PlaybackSettings.current != null) {
                    builder.addHeader("Authorization",
                            new String(Base64.decode("QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs", 0)));
                    builder.addHeader("Accept", "application/json");
                }
                return chain.proceed(builder.build());
            }

            default: {
                // Headers are always added; both header name and value are stored encoded
                final Request.Builder builder = chain.request().newBuilder();
                // Decoding uses flag 0, and new String uses the platform default charset.
                final String name = new String(
                        Base64.decode("QXV0aG9yaXphdGlvbg==".getBytes(StandardCharsets.UTF_8), 0));
                final String value = new String(
                        Base64.decode("QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs"
                                .getBytes(StandardCharsets.UTF_8), 0));
                builder.addHeader(name, value);
                builder.addHeader("Accept", "application/json");
                return chain.proceed(builder.build());
            }
        }
    }
}
