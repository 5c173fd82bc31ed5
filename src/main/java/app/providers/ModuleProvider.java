// Compile shell: area L fills it.
package app.providers;

import com.smaato.sdk.inject.Provider;

import app.adconfig.AdConfigModule;

public class ModuleProvider implements Provider {
    public ModuleProvider(AdConfigModule module) {
    }

    @Override
    public Object get() {
        return null;
    }
}
