/*
 * Shared stateless callback for the Appnext interstitial, where closing the ad does nothing.
 */
package vallevo.ads;

import com.appnext.core.callbacks.OnAdClosed;

public final class AppnextAdClosedListener implements OnAdClosed {

    public static final AppnextAdClosedListener INSTANCE = new AppnextAdClosedListener();

    @Override
    public final void onAdClosed() {
    }
}
