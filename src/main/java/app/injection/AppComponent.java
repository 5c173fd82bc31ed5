package app.injection;

import android.app.Application;

import com.google.gson.Gson;

import ads.AdsPreloader;
import app.http.auth.ApiService;
import app.http.auth.RetrofitFactory;
import auth.TokenStore;
import io.reactivex.schedulers.Schedulers;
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

    private AppComponent(Application app) {
        this.app = app;
    }

    /**
     * Creates the graph and starts loading the settings in the background.
     */
    public static void init(Application app) {
        instance = new AppComponent(app);
        instance.settingsManager().refresh().subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }

    public static AppComponent get() {
        return instance;
    }

    public synchronized ApiService api() {
        if (api == null) {
            api = RetrofitFactory.create(ApiService.class);
        }
        return api;
    }

    public synchronized TokenStore tokenStore() {
        if (tokenStore == null) {
            tokenStore = new TokenStore(config.getPreferences(app), gson);
        }
        return tokenStore;
    }

    public synchronized AdsPreloader settingsManager() {
        if (settingsManager == null) {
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
}
