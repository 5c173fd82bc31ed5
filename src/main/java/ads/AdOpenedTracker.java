/*
 * Four shared callback objects for ad-opened events; each carries a fixed kind number from 0 to 3,
 * and adOpened does nothing, so the number is never read.
 */
package ads;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedTracker implements OnAdOpened {
    public static final AdOpenedTracker
            ANIME = new AdOpenedTracker(0),
            SOURCE = new AdOpenedTracker(1),
            MOVIE = new AdOpenedTracker(2),
            PLAYER = new AdOpenedTracker(3);
    public final int kind;

    public AdOpenedTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
        // No screen reacts to this callback.
    }
}
