package ads;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext error callbacks for the anime details, series and episode
 * screens; none of them reacts to the reported error.
 */
public enum AdErrorListener implements OnAdError {
    ANIME_ERROR,
    SERIES_ERROR,
    EPISODE_ERROR,
    NO_OP_ERROR;

    /**
     * All four constants, including NO_OP_ERROR, share this empty handler.
     */
    @Override public void adError(final String error) {
        // Errors are ignored.
    }
}
