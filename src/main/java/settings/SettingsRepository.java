/*
 * Implements DownloadSettings with the app's download folder, forwards settings and licence calls
 * to the ApiService, and holds the default SharedPreferences. Its context comes from
 * EasyPlexApp.context, which must be set before construction.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.thaidramapro.EasyPlexApp;
import com.thaidramapro.data.model.settings.Settings;

import app.http.auth.ApiService;
import io.reactivex.Observable;

/**
 * The player's settings and licence requests to the backend, and the app's preferences (the
 * default shared preferences the settings screens write).
 */
public class SettingsRepository implements network.DownloadSettings {
    public final ApiService api;
    public final Context context;
    public final SharedPreferences preferences;

    public SettingsRepository(ApiService api) {
        this.api = api;
        this.context = EasyPlexApp.context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getDefaultPath() {
        // An app-specific folder under external storage, which needs no storage permission.
        return context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    public Observable<Settings> fetchSettings() {
        // Both calls are forwarded unchanged with no scheduler; callers subscribe and choose the
        // threads.
        return api.fetchSettings();
    }

    public Observable<Object> checkLicense(String user, String key) {
        return api.checkLicense(user, key);
    }
}
