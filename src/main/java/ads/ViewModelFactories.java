package ads;

import java.util.Objects;

import androidx.lifecycle.h0_2;

import viewmodel.ViewModelFactory;

public final class ViewModelFactories {
    
    /**
     * source is only checked for null and is not otherwise used. The factory is built from owner
     * and i.
     */
    public static ViewModelFactory createFactory(h0_2 source, h0_2 owner, int i) {
        Objects.requireNonNull(source);
        return new ViewModelFactory(owner, i);
    }
}
