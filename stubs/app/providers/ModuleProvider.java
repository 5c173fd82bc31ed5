// Stand-in for a Smaato SDK lambda under a renamed package (the SDK is served by no registry): provides its module.
package app.providers;

import com.smaato.sdk.inject.Provider;

import app.adconfig.AdConfigModule;

public class ModuleProvider implements Provider {
    public final AdConfigModule module;

    public ModuleProvider(AdConfigModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module;
    }
}
