/*
 * Keeps one static AppComponent, and get returns null until init has run. Every accessor is
 * synchronized on the instance and builds its object on the first call. It gets its dependencies
 * through the other accessors: settingsManager needs api and tokenStore, and mediaRepository needs
 * database, api and settingsManager. The monitor is reentrant, so these nested calls don't block
 * each other, and each object is built once, whichever thread asks first.
 */
package app.injection;

import android.app.Application;

import androidx.room.Room;

import com.google.gson.Gson;
import com.thaidramapro.data.local.AppDatabase;

import ads.AdsPreloader;
import adapi.PrimaryApiClient;
import app.http.auth.AcceptJsonInterceptor;
import app.http.auth.ApiService;
import app.http.auth.TokenInterceptor;
import auth.TokenStore;
import downloads.DownloadManagerHolder;
import gd.WatchlistRepository;
import okhttp3.OkHttpClient;
import io.reactivex.schedulers.Schedulers;
import repository.AuthRepository;
import repository.MediaRepository;
import settings.SettingsRepository;
import timber.log.Timber;

/**
 * The app's object graph: one of each service, created on first use. EasyPlexApp sets it up when
 * the app starts.
 */
public class AppComponent {

    private static AppComponent instance;

    public final Application app;
    public final AppConfig config = new AppConfig();
    public final Gson gson = new Gson();
    private ApiService api;
    private TokenStore tokenStore;
    private AdsPreloader settingsManager;
    private SettingsRepository settingsRepository;
    private AppDatabase database;
    private MediaRepository mediaRepository;
    private WatchlistRepository watchlistRepository;
    private AuthRepository authRepository;
    private DownloadManagerHolder downloadManager;

    private AppComponent(Application app) {
        this.app = app;
    }

    /**
     * Creates the graph and starts loading the settings in the background.
     */
    public static void init(Application app) {
        // Calling init again replaces the whole graph with a fresh one; objects handed out earlier
        // keep their references to the old graph's services.
        instance = new AppComponent(app);
        // refresh runs on the io scheduler, and a failure is only logged, so startup goes on
        // without settings.
        instance.settingsManager().refresh().subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }

    public static AppComponent get() {
        return instance;
    }

    /**
     * The backend's API as ServiceFactory binding 8 builds it: Accept and the app's Authorization
     * once settings are at hand, on the shared client, which carries the session's headers once a
     * user has logged in.
     */
    public synchronized ApiService api() {
        if (api == null) {
            // Sets the static PrimaryApiClient.client as a side effect of the first api() call
            // only. OkHttp runs application interceptors in the order they were added, so
            // TokenInterceptor runs before AcceptJsonInterceptor.
            PrimaryApiClient.client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor(tokenStore()))
                    .addInterceptor(AcceptJsonInterceptor.INSTANCE).build();
            // The ServiceFactory result is cast, so binding 8 must yield an ApiService or this
            // throws ClassCastException.
            api = (ApiService) new ServiceFactory(config, 8).get();
        }
        return api;
    }

    public synchronized TokenStore tokenStore() {
        if (tokenStore == null) {
            // Uses the same preferences and the same Gson that AdsPreloader receives.
            tokenStore = new TokenStore(config.getPreferences(app), gson);
        }
        return tokenStore;
    }

    public synchronized AdsPreloader settingsManager() {
        if (settingsManager == null) {
            // Calls api() and tokenStore() while holding the lock, and builds them first if
            // needed.
            settingsManager = new AdsPreloader(config.getPreferences(app), api(), gson, tokenStore());
        }
        return settingsManager;
    }

    public synchronized SettingsRepository settingsRepository() {
        if (settingsRepository == null) {
            settingsRepository = new SettingsRepository(api());
        }
        return settingsRepository;
    }

    /**
     * Main-thread queries are allowed: several screens read favourites and downloads
     * synchronously while they bind.
     */
    public synchronized AppDatabase database() {
        if (database == null) {
            // One database file, app.db, shared by the media and watchlist repositories and the
            // download manager.
            database = Room.databaseBuilder(app, AppDatabase.class, "app.db").allowMainThreadQueries().build();
        }
        return database;
    }

    public synchronized MediaRepository mediaRepository() {
        if (mediaRepository == null) {
            mediaRepository = new MediaRepository(database(), api(), settingsManager());
        }
        return mediaRepository;
    }

    public synchronized WatchlistRepository watchlistRepository() {
        if (watchlistRepository == null) {
            watchlistRepository = new WatchlistRepository(database(), api());
        }
        return watchlistRepository;
    }

    public synchronized AuthRepository authRepository() {
        if (authRepository == null) {
            authRepository = new AuthRepository(api());
        }
        return authRepository;
    }

    public synchronized DownloadManagerHolder downloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManagerHolder(database());
        }
        return downloadManager;
    }
}
