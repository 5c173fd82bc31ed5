/*
 * Four shared ad-opened callbacks tagged with kinds 0 to 3; adOpened is empty and never reads
 * kind, so opening an ad changes nothing.
 */
package ads;

import com.appnext.core.callbacks.OnAdOpened;

public final class SeriesAdOpenedTracker implements OnAdOpened {
    public static final SeriesAdOpenedTracker
            ANIME = new SeriesAdOpenedTracker(0),
            SOURCE = new SeriesAdOpenedTracker(1),
            SERIES = new SeriesAdOpenedTracker(2),
            INSTANCE = new SeriesAdOpenedTracker(3);
    public final int kind;

    public SeriesAdOpenedTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
        // No screen reacts to this callback.
    }
}
