package app.network;

import auth.AuthClient;

import clients.DefaultClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Adds {@code Accept: application/json} to every request; each kind first touches the field of the client
 * that owns it.
 */
public final class JsonHeaderInterceptor implements Interceptor {

    public static final JsonHeaderInterceptor plainInstance = new JsonHeaderInterceptor(0);
    public static final JsonHeaderInterceptor acceptInstance = new JsonHeaderInterceptor(1);
    public static final JsonHeaderInterceptor jsonInstance = new JsonHeaderInterceptor(2);

    public final int kind;

    public JsonHeaderInterceptor(int marker) {
        this.kind = marker;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // All kinds add the same header and differ only in which client's static field is read
        // first to force that class to initialise; any kind above 1 takes the default case.
        switch (kind) {
            case 0: {
                Retrofit retrofit = ApiClient.retrofit;
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                // addHeader appends, so an Accept already on the request is kept and a second one
                // is added.
                requestBuilder.addHeader("Accept", "application/json");
                return chain.proceed(requestBuilder.build());
            }
            case 1: {
                OkHttpClient client = AuthClient.instance;
                Request base = chain.request();
                Request.Builder builder = base.newBuilder();
                builder.addHeader("Accept", "application/json");
                return chain.proceed(builder.build());
            }
            default: {
                OkHttpClient client = DefaultClient.instance;
                Request baseJ = chain.request();
                Request.Builder builderJ = baseJ.newBuilder();
                builderJ.addHeader("Accept", "application/json");
                return chain.proceed(builderJ.build());
            }
        }
    }
}
