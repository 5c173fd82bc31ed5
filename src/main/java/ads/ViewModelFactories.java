/*
 * Builds a ValueSetter for owner and i after checking only that source is non-null; source is
 * otherwise unused.
 */
package ads;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import consumers.ValueSetter;

public final class ViewModelFactories {
    
    public static ValueSetter createFactory(MutableLiveData source, MutableLiveData owner, int i) {
        Objects.requireNonNull(source);
        return new ValueSetter(owner, i);
    }
}
