/*
 * Wraps a target MutableLiveData and a kind number in a new ValueSetter, one per call.
 */
package ads;

import androidx.lifecycle.MutableLiveData;

import consumers.ValueSetter;

public class LiveDataConsumers {

    /**
     * The consumer that sets each value on target; source is the same LiveData at every call site.
     */
    public static ValueSetter create(MutableLiveData source, MutableLiveData target, int kind) {
        return new ValueSetter(target, kind);
    }
}
