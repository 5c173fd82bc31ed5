/*
 * Shared callback objects that receive ad-loaded events and ignore them; the four constants differ
 * only in the kind number they carry, and the callback never reads it.
 */
package ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AdLoadedTracker implements OnAdLoaded {
    public static final AdLoadedTracker
            ANIME = new AdLoadedTracker(0),
            SOURCE = new AdLoadedTracker(1),
            MOVIE = new AdLoadedTracker(2),
            PLAYER = new AdLoadedTracker(3);
    public final int kind;

    public AdLoadedTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType type) {
        // No screen reacts to this callback.
    }
}
