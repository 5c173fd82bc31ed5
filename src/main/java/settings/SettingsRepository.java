// Compile shell: area B fills it.
package settings;

import com.thaidramapro.data.model.settings.Settings;

import io.reactivex.Observable;

public class SettingsRepository {

    public Observable<Settings> fetchSettings() {
        return null;
    }

    public Observable<Object> checkLicense(String code, String details) {
        return null;
    }
}
