/*
 * A Consumer that pushes each received value into one LiveData.
 */
package consumers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * The onNext step of the view models' requests: each value is set on the target LiveData. kind
 * tells the call sites apart and does not change what happens.
 */
public class ValueSetter implements Consumer<Object> {
    /**
     * Declared as LiveData, but accept casts it to MutableLiveData, so a non-mutable LiveData
     * fails with ClassCastException on the first value.
     */
    public final LiveData target;
    public final int kind;

    public ValueSetter(LiveData target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        ((MutableLiveData<Object>) target).setValue(value);
    }
}
