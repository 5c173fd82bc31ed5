/*
 * Holds an OkHttpClient and a Retrofit copied from ApiClient.retrofit that uses it. Both are built
 * once, when the class loads.
 */
package adapi;

import app.network.ApiClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * A shared client and Retrofit on the backend's base URL. The service providers copy both and add
 * their own interceptor and timeouts; AppComponent gives the client the session's interceptors.
 */
public final class PrimaryApiClient {

    /**
     * Not final: assigning a new client later leaves retrofit on the client it captured at class
     * load.
     */
    public static OkHttpClient client = new OkHttpClient();
    public static final Retrofit retrofit = ApiClient.retrofit.newBuilder().client(client).build();

    private PrimaryApiClient() {
    }
}
