/*
 * Lifecycle factory that hands each view model creation to an injected Provider chosen by class.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each view model from the provider bound to its class.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Map<Class, Provider> providers;

    public ViewModelFactory(Map<Class, Provider> providers) {
        this.providers = providers;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The key must be the exact class asked for; an unmapped class gets null from the map and
        // throws NullPointerException here.
        return (T) providers.get(modelClass).get();
    }
}
