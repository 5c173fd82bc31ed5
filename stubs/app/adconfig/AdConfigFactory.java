// Stand-in for a Smaato SDK class under a renamed package (the SDK is served by no registry): keeps its module provider and config.
package app.adconfig;

import com.smaato.sdk.core.Config;
import com.smaato.sdk.inject.Provider;

public class AdConfigFactory {
    public final Provider provider;
    public final Config config;

    public AdConfigFactory(Provider provider, Config config) {
        this.provider = provider;
        this.config = config;
    }
}
