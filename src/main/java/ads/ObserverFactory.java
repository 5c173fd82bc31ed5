package ads;

import viewmodel.MediaObservable;

public final class ObserverFactory {
    /**
     * The MediaObservable is built from event and activeId.
     */
    public static MediaObservable createObserver(androidx.lifecycle.h0_2 source, androidx.lifecycle.h0_2 event, int activeId) {
        return new MediaObservable(event, activeId);
    }
}
