package ads;

import consumers.ValueSetter;

public final class ObserverFactoryKt {
    /**
     * Same shape as ObserverFactory, and it also builds a ValueSetter from event and activeId.
     */
    public static ValueSetter createObserver(androidx.lifecycle.MutableLiveData source, androidx.lifecycle.MutableLiveData event, int activeId) {
        return new ValueSetter(event, activeId);
    }
}
