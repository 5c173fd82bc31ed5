/*
 * Pairs an activity with a nested controller that points back to its holder.
 */
package listeners;

import android.app.Activity;

public class EpisodeHolder {
    public Activity activity;

    public static class EpisodeController {
        public EpisodeHolder outer;
    }
}
