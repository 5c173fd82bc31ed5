package settings;

import com.thaidramapro.data.model.settings.Settings;

import app.http.auth.ApiService;
import io.reactivex.Observable;

/**
 * The player's settings and licence requests to the backend.
 */
public class SettingsRepository {
    public final ApiService api;

    public SettingsRepository(ApiService api) {
        this.api = api;
    }

    public Observable<Settings> fetchSettings() {
        return api.fetchSettings();
    }

    public Observable<Object> checkLicense(String user, String key) {
        return api.checkLicense(user, key);
    }
}
