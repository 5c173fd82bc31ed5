package ads;

import viewmodel.SerieObservable;

public final class ObserverFactoryKt {
    /**
     * Same shape as ObserverFactory, but builds a SerieObservable from event and activeId.
     */
    public static SerieObservable createObserver(androidx.lifecycle.h0_2 source, androidx.lifecycle.h0_2 event, int activeId) {
        return new SerieObservable(event, activeId);
    }
}
