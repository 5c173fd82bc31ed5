package ads;

import consumers.ValueSetter;

public final class ObserverFactory {
    /**
     * The ValueSetter is built from event and activeId.
     */
    public static ValueSetter createObserver(androidx.lifecycle.MutableLiveData source, androidx.lifecycle.MutableLiveData event, int activeId) {
        return new ValueSetter(event, activeId);
    }
}
