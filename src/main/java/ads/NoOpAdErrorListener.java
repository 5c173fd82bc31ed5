package ads;

import com.appnext.core.callbacks.OnAdError;

/**
 * {@link OnAdError} that ignores the reported error.
 */
public enum NoOpAdErrorListener implements OnAdError {
    /**
     * Stateless single instance; the reported error string is dropped.
     */
    INSTANCE;

    @Override
    public void adError(final String error) {
    }
}
