package app.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import common.PlaybackSettings;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    static {
        // Runs once, on first use of ApiClient; the interceptors read ApiClient.retrofit to
        // trigger it.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base-URL setting wins; the built-in address is only the fallback.
        retrofitBuilder.baseUrl(PlaybackSettings.baseUrl != null ? PlaybackSettings.baseUrl :
                new String(Base64.decode("aHR0cHM6Ly82Ni4yOS4xMzAuMTgxL3BhcmFtcy8=".getBytes(StandardCharsets.UTF_8), 0)));
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofit = retrofitBuilder.build();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(JsonHeaderInterceptor.plainInstance);
        // retrofit is built without this client, so its calls do not pass through
        // JsonHeaderInterceptor.
        httpClient = new OkHttpClient(clientBuilder);

        // A second builder is configured the same way but never built.
        Retrofit.Builder unusedBuilder = new Retrofit.Builder();
        unusedBuilder.baseUrl(PlaybackSettings.baseUrl != null ? PlaybackSettings.baseUrl :
                new String(Base64.decode("aHR0cHM6Ly82Ni4yOS4xMzAuMTgxL3BhcmFtcy8=".getBytes(StandardCharsets.UTF_8), 0)));
        unusedBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        unusedBuilder.addConverterFactory(GsonConverterFactory.create());
    }

    public static final OkHttpClient httpClient;
    public static Retrofit retrofit;
}
