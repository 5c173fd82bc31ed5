/*
 * Keeps the activity, start values and source id that a replayed pick needs.
 */
package player;

import android.app.Activity;

import media.MediaFactory;

/** The player screen's state a quality pick replays (QualityClickListener kind 1). */
public class PlayerHost {
    public Activity activity;
    public MediaFactory mediaKey;
    public String sourceId;
}
