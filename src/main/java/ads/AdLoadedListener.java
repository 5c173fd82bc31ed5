package ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callbacks for the details list, the option list and the
 * series details screen; none of them reacts to a loaded ad.
 */
public enum AdLoadedListener implements OnAdLoaded {

    LOAD_DETAILS,
    LOAD_LIST,
    LOAD_SERIES,
    INSTANCE;

    /**
     * Shared empty handler for all three constants; the banner and creative type are ignored.
     */
    @Override public void adLoaded(final String banner, final AppnextAdCreativeType type) {
        // Loaded ads need no handling here.
    }
}
