/*
 * Implements one javax.inject.Provider whose integer kind, fixed at construction, picks what get()
 * builds. It can build Retrofit-backed API services with their own interceptors and timeouts,
 * decoded key strings, ad and player objects, a VPN check result or a view-model factory. The
 * config constructor stores whatever kind it is given along with the config. The Provider
 * constructor fixes kind 26 and wraps another provider whose map feeds the view-model factory.
 * Kinds 15 and 16 read and may change shared static state in RetrofitFactory, so their effect
 * depends on which of them ran first.
 */
package app.injection;

import adapi.AlternateApiClient;
import adapi.PrimaryApiClient;
import adcontrol.ExtendedApiClient;
import adresult.AdEmptyResult;
import adresult.AdLoadResult;
import adsupport.AdEventTracker;
import adsupport.AdSessionStore;
import adview.AdOverlayRenderer;
import adzone.PrerollZoneProvider;

import android.util.Base64;

import api.CoreApiService;
import app.http.auth.ApiService;
import app.http.auth.HeaderInterceptor;
import app.http.auth.RetrofitFactory;
import app.network.AlternateHeaderInterceptor;
import app.network.ApiClient;
import app.network.AuthHeaderInterceptor;
import app.network.ExtendedApiService;
import app.network.NetworkInterceptor;
import app.network.SecondaryApiClient;
import app.network.SecondaryHeaderInterceptor;
import player.PlayerController;
import http.HttpClients;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import viewmodel.ViewModelFactory;

// One provider class for many bindings; the kind selects what get() returns.
public final class ServiceFactory implements Provider {

    /**
     * Never changes after construction, so each instance returns the same kind of object from
     * every get() call.
     */
    public final int kind;
    /**
     * Holds the AppConfig for the config constructor, or the wrapped Provider for kind 26. get and
     * provideKey read it through casts that assume the matching constructor was used.
     */
    public final Object delegate;

    public ServiceFactory(
            final AppConfig config,
            final int kind
    ) {
        this.kind = kind;
        // Every branch stores config, so kind alone decides behaviour; 0 and out-of-range values also
        // store config.
        switch (kind) {
            case 1:
                this.delegate = config;
                return;
            case 2:
                this.delegate = config;
                return;
            case 3:
                this.delegate = config;
                return;
            case 4:
                this.delegate = config;
                return;
            case 5:
                this.delegate = config;
                return;
            case 6:
                this.delegate = config;
                return;
            case 7:
                this.delegate = config;
                return;
            case 8:
                this.delegate = config;
                return;
            case 9:
                this.delegate = config;
                return;
            case 10:
                this.delegate = config;
                return;
            case 11:
                this.delegate = config;
                return;
            case 12:
                this.delegate = config;
                return;
            case 13:
                this.delegate = config;
                return;
            case 14:
                this.delegate = config;
                return;
            case 15:
                this.delegate = config;
                return;
            case 16:
                this.delegate = config;
                return;
            case 17:
                this.delegate = config;
                return;
            case 18:
                this.delegate = config;
                return;
            case 19:
                this.delegate = config;
                return;
            case 20:
                this.delegate = config;
                return;
            case 21:
                this.delegate = config;
                return;
            case 22:
                this.delegate = config;
                return;
            case 23:
                this.delegate = config;
                return;
            case 24:
                this.delegate = config;
                return;
            case 25:
                this.delegate = config;
                return;
            default:
                this.delegate = config;
        }
    }

    /**
     * Kind 26 falls to the default branch of get(), which asks this provider for a Map on every
     * call.
     */
    public ServiceFactory(final Provider delegate) {
        this.kind = 26;
        this.delegate = delegate;
    }

    /**
     * Builds a new ApiService on each call. Kinds 3, 5 and 8 differ only in base client, header
     * interceptor and base Retrofit. Kinds 14, 15 and the default branch go through
     * RetrofitFactory instead.
     */
    public ApiService provideApiService() {
        switch (this.kind) {
            case 3:
                {
                    // newBuilder copies the shared client's settings and interceptors, so adding
                    // the header interceptor here leaves SecondaryApiClient.client itself
                    // unchanged.
                    OkHttpClient.Builder delegate = SecondaryApiClient.client.newBuilder();
                    delegate.addInterceptor(SecondaryHeaderInterceptor.instance);
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Connect and read timeouts are 60 seconds each; the 60-second write timeout
                    // is handed to HttpClients.buildWithWriteTimeout with the builder.
                    delegate.connectTimeout(60L, unit);
                    delegate.readTimeout(60L, unit);
                    OkHttpClient build = HttpClients.buildWithWriteTimeout(delegate, 60L, unit, delegate);
                    Retrofit client = SecondaryApiClient.retrofit;
                    // Throws NullPointerException if the static Retrofit has not been set up, so
                    // that setup must happen before this provider is asked for kind 3.
                    Objects.requireNonNull(client);
                    Retrofit.Builder retrofitBuilder = client.newBuilder();
                    // Retrofit.newBuilder keeps the base URL and converters of the shared instance
                    // and swaps only the HTTP client.
                    retrofitBuilder.client(build);
                    ApiService create = retrofitBuilder.build().create(ApiService.class);
                    // Turns an unexpected null into an immediate NullPointerException with a
                    // message, instead of a later failure in the caller.
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
            case 5:
                {
                    OkHttpClient.Builder delegate = AlternateApiClient.client.newBuilder();
                    // Same steps as kind 3, but with the alternate client, its header interceptor
                    // and its Retrofit.
                    delegate.addInterceptor(AlternateHeaderInterceptor.instance);
                    TimeUnit unit = TimeUnit.SECONDS;
                    delegate.connectTimeout(60L, unit);
                    delegate.readTimeout(60L, unit);
                    OkHttpClient build = HttpClients.buildWithWriteTimeout(delegate, 60L, unit, delegate);
                    Retrofit client = AlternateApiClient.retrofit;
                    Objects.requireNonNull(client);
                    Retrofit.Builder retrofitBuilder = client.newBuilder();
                    retrofitBuilder.client(build);
                    ApiService create = retrofitBuilder.build().create(ApiService.class);
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
            case 8:
                {
                    OkHttpClient.Builder delegate = PrimaryApiClient.client.newBuilder();
                    // Uses the CONDITIONAL header interceptor on the primary client; otherwise
                    // matches kinds 3 and 5.
                    delegate.addInterceptor(HeaderInterceptor.CONDITIONAL);
                    TimeUnit unit = TimeUnit.SECONDS;
                    delegate.connectTimeout(60L, unit);
                    delegate.readTimeout(60L, unit);
                    OkHttpClient build = HttpClients.buildWithWriteTimeout(delegate, 60L, unit, delegate);
                    Retrofit client = PrimaryApiClient.retrofit;
                    Objects.requireNonNull(client);
                    Retrofit.Builder retrofitBuilder = client.newBuilder();
                    retrofitBuilder.client(build);
                    ApiService create = retrofitBuilder.build().create(ApiService.class);
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
            case 14:
                {
                    // Leaves client setup entirely to RetrofitFactory; this branch sets no
                    // timeouts or interceptors.
                    ApiService create = RetrofitFactory.create(ApiService.class);
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
            case 15:
                {
                    final OkHttpClient.Builder okhttpBuilder = RetrofitFactory.clientBuilder;
                    List<Interceptor> interceptors = okhttpBuilder.interceptors();
                    HttpLoggingInterceptor interceptor = RetrofitFactory.loggingInterceptor;
                    // The contains check lets the setup run once: the first call adds the logging
                    // interceptor to the static builder, and later calls go straight to create.
                    // Because the builder is shared, this also changes what the default branch
                    // sees, since it tests the same interceptor.
                    if (!interceptors.contains(interceptor)) {
                        okhttpBuilder.addInterceptor(interceptor);
                        Retrofit.Builder retrofitBuilder = RetrofitFactory.primaryBuilder;
                        // Building copies the builder's current interceptor lists, so interceptors
                        // added to the builder later do not reach this client.
                        OkHttpClient build = new OkHttpClient(okhttpBuilder);
                        Objects.requireNonNull(retrofitBuilder);
                        retrofitBuilder.client(build);
                        RetrofitFactory.retrofit = RetrofitFactory.builder.build();
                    }
                    ApiService create = RetrofitFactory.primaryRetrofit.create(ApiService.class);
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
            default:
                {
                    // Serves kind 16, and any other kind not listed here when this method is
                    // called directly.
                    final OkHttpClient.Builder okhttpBuilder = RetrofitFactory.clientBuilder;
                    List<Interceptor> interceptors = okhttpBuilder.interceptors();
                    HttpLoggingInterceptor interceptor = RetrofitFactory.loggingInterceptor;
                    // Runs only if kind 15 has not already added the logging interceptor. Once
                    // kind 15 has run, this branch also skips adding the network interceptor.
                    if (!interceptors.contains(interceptor)) {
                        okhttpBuilder.addInterceptor(interceptor);
                        NetworkInterceptor networkInterceptor = NetworkInterceptor.instance;
                        // Network interceptors run after OkHttp's own retry and redirect handling
                        // and see each request as it goes onto the connection, unlike application
                        // interceptors.
                        okhttpBuilder.networkInterceptors().add(networkInterceptor);
                        Retrofit.Builder retrofitBuilder = RetrofitFactory.secondaryBuilder;
                        OkHttpClient build = new OkHttpClient(okhttpBuilder);
                        Objects.requireNonNull(retrofitBuilder);
                        retrofitBuilder.client(build);
                        RetrofitFactory.retrofit = retrofitBuilder.build();
                    }
                    ApiService create = RetrofitFactory.secondaryRetrofit.create(ApiService.class);
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
        }
    }

    /**
     * Returns a freshly decoded constant on each call. Kinds 9, 11, 22 and 24 read AppConfig
     * getters, while 10, 12, 23 and the default branch decode inline.
     */
    public String provideKey() {
        switch (this.kind) {
            case 9:
                // Safe to cast for config-built instances, which always store config; get() never
                // calls this for kind = 26.
                return ((AppConfig) this.delegate).getPrimaryCode();
            case 10:
                // Kinds 10 and 23 decode the same constant; they differ only in which static
                // client they read.
                final OkHttpClient delegate6 = PrimaryApiClient.client;
                return new String(
                        Base64.decode(
                                "MQ==".getBytes(StandardCharsets.UTF_8),
                                Base64.DEFAULT
                        )
                );
            case 11:
                return ((AppConfig) this.delegate).getLabel();
            case 12:
                // Kind 12 and the default branch decode the same constant.
                final OkHttpClient delegate8 = PrimaryApiClient.client;
                return new String(
                        Base64.decode(
                                "Mjg0NjI3OTk=".getBytes(StandardCharsets.UTF_8),
                                Base64.DEFAULT
                        )
                );
            case 22:
                return ((AppConfig) this.delegate).getSecondaryCode();
            case 23:
                final OkHttpClient delegate9 = SecondaryApiClient.client;
                return new String(
                        Base64.decode(
                                "MQ==".getBytes(StandardCharsets.UTF_8),
                                Base64.DEFAULT
                        )
                );
            case 24:
                return ((AppConfig) this.delegate).getSecondaryLabel();
            // Serves kind 25 and any other kind, since no branch throws.
            default:
                final OkHttpClient delegate10 = SecondaryApiClient.client;
                return new String(
                        Base64.decode(
                                "Mjg0NjI3OTk=".getBytes(StandardCharsets.UTF_8),
                                Base64.DEFAULT
                        )
                );
        }
    }

    @Override
    public Object get() {
        // Each kind is one binding; 3, 5, 8 and 14–16 share provideApiService, and 9–12 and 22–25
        // share provideKey.
        switch (this.kind) {
            // Walks every network interface and remembers the name of the most recent one that is
            // up.
            case 0:
                {
                    // True when an up interface has a tunnel-style (VPN) name.
                    boolean vpnActive = false;
                    try {
                        String iName = "";
                        Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
                        for (NetworkInterface netint : java.util.Collections.list(networks)) {
                            if (netint.isUp()) {
                                // iName keeps the last up interface's name, so a down interface is
                                // tested against that earlier name. For example, an up wlan0
                                // followed by a down tun1 checks wlan0 twice and finds no match.
                                iName = netint.getName();
                            }
                            // Matches substrings, so names such as tun0 or ppp0 count, and the
                            // first match ends the loop.
                            if (iName.contains("tun") || iName.contains("ppp") || iName.contains("pptp")) {
                                vpnActive = true;
                                break;
                            }
                        }
                    } catch (SocketException e) {
                        // A SocketException leaves the result false, because a match ends the loop
                        // before any further call that could throw.
                        e.printStackTrace();
                    }
                    // Autoboxed to Boolean because get() returns Object.
                    return vpnActive;
                }
            case 1:
                {
                    // Unlike 3, 5 and 8, this also passes 60 s to writeTimeout and builds with new OkHttpClient
                    // instead of HttpClients.
                    OkHttpClient.Builder delegate = ExtendedApiClient.client.newBuilder();
                    // Uses the bearer instance of AuthHeaderInterceptor, while kind 20 uses the
                    // plain instance on a different client.
                    delegate.addInterceptor(AuthHeaderInterceptor.bearerInstance);
                    TimeUnit unit = TimeUnit.SECONDS;
                    delegate.connectTimeout(60L, unit);
                    delegate.readTimeout(60L, unit);
                    delegate.writeTimeout(60L, unit);
                    OkHttpClient build = new OkHttpClient(delegate);
                    Retrofit client = ExtendedApiClient.retrofit;
                    Objects.requireNonNull(client);
                    Retrofit.Builder retrofitBuilder = client.newBuilder();
                    retrofitBuilder.client(build);
                    // Creates ExtendedApiService rather than ApiService, so this binding hands out
                    // a different service interface.
                    ExtendedApiService create = retrofitBuilder.build().create(ExtendedApiService.class);
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
            case 2:
                // Creates a new listener on each call, each one sharing the single config held by
                // this provider.
                return new PrerollAdListener((AppConfig) this.delegate);
            case 3:
                return this.provideApiService();
            case 4:
                // Kinds 4, 6, 7, 13, 17, 18 and 19 each build a new instance with a no-argument
                // constructor on every get(), so none of them is shared between calls.
                return new AdLoadResult();
            case 5:
                return this.provideApiService();
            case 6:
                return new AdSessionStore();
            case 7:
                return new AdEventTracker();
            case 8:
                return this.provideApiService();
            case 9:
                return this.provideKey();
            case 10:
                return this.provideKey();
            case 11:
                return this.provideKey();
            case 12:
                return this.provideKey();
            case 13:
                return new AdEmptyResult();
            case 14:
                return this.provideApiService();
            case 15:
                return this.provideApiService();
            case 16:
                return this.provideApiService();
            case 17:
                return new AdOverlayRenderer();
            case 18:
                return new PlayerController();
            case 19:
                return new PrerollZoneProvider();
            case 20:
                {
                    // No timeouts are set here, so the client keeps whatever ApiClient.httpClient
                    // already has, apart from the added plain auth interceptor.
                    final OkHttpClient.Builder delegate4 = ApiClient.httpClient.newBuilder();
                    delegate4.addInterceptor(AuthHeaderInterceptor.plainInstance);
                    OkHttpClient build4 = new OkHttpClient(delegate4);
                    Retrofit client4 = ApiClient.retrofit;
                    Objects.requireNonNull(client4);
                    Retrofit.Builder retrofitBuilder4 = client4.newBuilder();
                    retrofitBuilder4.client(build4);
                    // Produces CoreApiService, the only binding in this class built on ApiClient.
                    CoreApiService create = retrofitBuilder4.build().create(CoreApiService.class);
                    Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
                    return create;
                }
            case 21:
                // Builds a new listener on every call; it ignores all callbacks.
                return new NoopVastListener((AppConfig) this.delegate);
            case 22:
                return this.provideKey();
            case 23:
                return this.provideKey();
            case 24:
                return this.provideKey();
            case 25:
                return this.provideKey();
            default:
                {
                    // Reached for kind = 26 and for out-of-range values; a config-built instance
                    // fails this cast because AppConfig is not a Provider.
                    Map map = (Map) ((Provider) this.delegate).get();
                    return new ViewModelFactory(map);
                }
        }
    }
}
