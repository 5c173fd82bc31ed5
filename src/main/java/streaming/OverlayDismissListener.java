/*
 * Connects the cast framework to StreamingetailsActivity. State changes go to its
 * showIntroductoryOverlay, and a dismissal clears its introductoryOverlay field.
 */
package streaming;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.ui.streaming.StreamingetailsActivity;

/** The cast state listener of StreamingetailsActivity (shows the intro overlay) and the overlay's dismiss listener; kind is ignored. */
public class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener, CastStateListener {
    public final StreamingetailsActivity activity;

    public OverlayDismissListener(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCastStateChanged(int newState) {
        // Every state except no devices passes this test, so not connected, connecting and
        // connected each call showIntroductoryOverlay again on every change.
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onOverlayDismissed() {
        activity.introductoryOverlay = null;
    }
}
