package app.resolver;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The hosts resolve API of the app's server; its callbacks run on the main thread. */
public interface HostsApi {
    /**
     * A single query endpoint that takes the target URL and a key.
     */
    @GET("resolve")
    Call<ApiResponse> resolve(@Query("url") String url, @Query("key") String key);

    /**
     * Builds a new Retrofit each time it is called. Retrofit requires baseUrl to end with "/" when
     * it has a path. Callbacks from enqueue are posted to the main looper, while execute() still
     * runs on the calling thread.
     */
    static HostsApi create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(HostsApi.class);
    }
}
