/*
 * Every field is derived from ApiClient.retrofit when this class is first loaded, so that field
 * must already be set before any member here is touched.
 */
package app.http.auth;

import app.network.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Shared builders and Retrofit instances on the backend's base URL. The service providers add the
 * logging interceptor to clientBuilder once and rebuild from it.
 */
public final class RetrofitFactory {

    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    public static final HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    public static final Retrofit.Builder builder = ApiClient.retrofit.newBuilder();
    /**
     * primaryBuilder and builder are one object, and primaryRetrofit starts as the same instance
     * as retrofit. The secondary pair comes from a separate newBuilder copy.
     */
    public static final Retrofit.Builder primaryBuilder = builder;
    public static final Retrofit.Builder secondaryBuilder = ApiClient.retrofit.newBuilder();
    public static Retrofit retrofit = builder.build();
    public static Retrofit primaryRetrofit = retrofit;
    public static Retrofit secondaryRetrofit = secondaryBuilder.build();

    private RetrofitFactory() {
    }

    /**
     * Reads the mutable retrofit field, so reassigning that field changes what later calls create.
     */
    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
