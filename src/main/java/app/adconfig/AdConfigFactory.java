// Compile shell: area L fills it.
package app.adconfig;

import com.smaato.sdk.core.Config;
import com.smaato.sdk.inject.Provider;

public class AdConfigFactory {
    public AdConfigFactory(Provider provider, Config config) {
    }
}
