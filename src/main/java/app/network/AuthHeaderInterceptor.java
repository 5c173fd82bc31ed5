package app.network;

import agent.UserAgentProvider;

import android.util.Base64;

import auth.AuthClient;

import clients.AcceptClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import common.PlaybackSettings;

import token.TokenClient;

/**
 * Rebuilds each request with the header set chosen by {@code kind}: no extra headers; {@code Accept},
 * {@code packagename}, a bearer {@code Authorization} and {@code User-Agent}; only {@code Accept}; or a fixed
 * encoded header followed by {@code Accept}.
 */
public final class AuthHeaderInterceptor implements Interceptor {

    /**
     * The four shared instances cover kinds 0 to 3; any other kind falls through to the default
     * case and behaves like kind 3.
     */
    public static final AuthHeaderInterceptor plainInstance = new AuthHeaderInterceptor(0);
    public static final AuthHeaderInterceptor bearerInstance = new AuthHeaderInterceptor(1);
    public static final AuthHeaderInterceptor acceptInstance = new AuthHeaderInterceptor(2);
    public static final AuthHeaderInterceptor tokenInstance = new AuthHeaderInterceptor(3);

    public final int kind;

    public AuthHeaderInterceptor(int marker) {
        this.kind = marker;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (kind) {
            case 0: {
                // Reading the owner's field makes sure its class is initialised first.
                Retrofit retrofit = ApiClient.retrofit;
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                return chain.proceed(requestBuilder.build());
            }
            case 1: {
                // As in case 0, this read only forces AuthClient's class initialisation before the
                // request continues; the local is never used.
                OkHttpClient client = AuthClient.instance;
                Request base = chain.request();
                Request.Builder builder = base.newBuilder();
                // addHeader appends rather than replaces, so a header the caller already set is
                // sent twice.
                builder.addHeader("Accept", "application/json");
                builder.addHeader("packagename", "com.example.mediaapp");
                // The token is read on every request, so a change to PlaybackSettings.token
                // applies from the next call; a null token is sent as the text "null".
                builder.addHeader("Authorization", "Bearer " + PlaybackSettings.token);
                builder.addHeader("User-Agent", UserAgentProvider.userAgent());
                return chain.proceed(builder.build());
            }
            case 2: {
                OkHttpClient client = AcceptClient.instance;
                Request baseJ = chain.request();
                Request.Builder builderJ = baseJ.newBuilder();
                builderJ.addHeader("Accept", "application/json");
                return chain.proceed(builderJ.build());
            }
            // Reached for kind 3 and for any kind other than 0, 1 or 2.
            default: {
                OkHttpClient client = TokenClient.instance;
                Request baseK = chain.request();
                Request.Builder builderK = baseK.newBuilder();
                // Both the header name and its value are Base64-decoded again on every request and
                // added before Accept.
                builderK.addHeader(new String(Base64.decode("QXV0aG9yaXphdGlvbg==".getBytes(StandardCharsets.UTF_8), 0)),
                        new String(Base64.decode(
                                "QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs".getBytes(StandardCharsets.UTF_8),
                                0)));
                builderK.addHeader("Accept", "application/json");
                return chain.proceed(builderK.build());
            }
        }
    }
}
