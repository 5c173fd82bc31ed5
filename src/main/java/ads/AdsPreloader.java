// Compile shell: area B fills it.
package ads;

import com.thaidramapro.data.model.settings.Settings;

public class AdsPreloader {

    public Settings getSettings() {
        return null;
    }
}
