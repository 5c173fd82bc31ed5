package ads;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * {@link OnAdClosed} that does nothing when the ad closes.
 */
public enum NoOpAdClosedListener implements OnAdClosed {
    /**
     * Stateless single instance, shared by every placement that needs no close handling.
     */
    INSTANCE;

    @Override
    public void onAdClosed() {
    }
}
