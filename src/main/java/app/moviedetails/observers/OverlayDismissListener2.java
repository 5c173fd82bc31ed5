/*
 * Shows the Cast introductory overlay on MovieNotificationLaunchActivity whenever a cast device
 * can be found, and drops the activity's overlay reference once the user dismisses it. One
 * instance serves as both the cast state listener and the overlay's dismiss listener, and it only
 * reads and writes members of the activity.
 */
package app.moviedetails.observers;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.ui.moviedetails.MovieNotificationLaunchActivity;

/** The cast state listener of MovieNotificationLaunchActivity (shows the intro overlay) and the overlay's dismiss listener; kind is ignored. */
public class OverlayDismissListener2 implements IntroductoryOverlay.OnOverlayDismissedListener, CastStateListener {
    public final MovieNotificationLaunchActivity activity;

    public OverlayDismissListener2(MovieNotificationLaunchActivity activity, int kind) {
        this.activity = activity;
    }

    /**
     * Every state other than NO_DEVICES_AVAILABLE (not connected, connecting or connected) asks
     * the activity to show the overlay, so this can fire more than once as the state moves between
     * them.
     */
    @Override
    public void onCastStateChanged(int newState) {
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onOverlayDismissed() {
        // Clears the field on the activity, so that after a dismissal the activity holds no
        // overlay until it shows one again.
        activity.introductoryOverlay = null;
    }
}
