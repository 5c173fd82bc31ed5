package app.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {

    static {
        // Runs once, on first use of ApiClient; the interceptors read ApiClient.retrofit to
        // trigger it.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(
                new String(Base64.decode("aHR0cHM6Ly82Ni4yOS4xMzAuMTgxL3BhcmFtcy8=".getBytes(StandardCharsets.UTF_8), 0)));
        ph.f_2 callAdapterFactory = ph.f_2.b();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        cr.a_2 converterFactory = cr.a_2.c();
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofit = retrofitBuilder.build();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(JsonHeaderInterceptor.plainInstance);
        // retrofit is built without this client, so its calls do not pass through
        // JsonHeaderInterceptor.
        httpClient = new OkHttpClient(clientBuilder);

        // A second builder is configured the same way but never built.
        Retrofit.Builder unusedBuilder = new Retrofit.Builder();
        unusedBuilder.baseUrl(
                new String(Base64.decode("aHR0cHM6Ly82Ni4yOS4xMzAuMTgxL3BhcmFtcy8=".getBytes(StandardCharsets.UTF_8), 0)));
        unusedBuilder.addCallAdapterFactory(ph.f_2.b());
        unusedBuilder.addConverterFactory(cr.a_2.c());
    }

    public static final OkHttpClient httpClient;
    public static Retrofit retrofit;
}
