/*
 * Static helper, never instantiated, that sets the enter and exit animations of a just-started
 * activity launch to none.
 */
package transitions;

import android.app.Activity;
import android.content.Context;

public final class TransitionUtils {

    private TransitionUtils() {
    }

    /**
     * Turns off the animation of the activity launch just started. Other contexts are left as
     * they are.
     */
    public static void applyTransition(Context context) {
        // Only an Activity has overridePendingTransition, so the check avoids a ClassCastException
        // for other contexts.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
