/*
 * Fixed list of playback speed multipliers whose ordinals serve as list positions.
 */
package gf;

import android.app.Activity;

import com.thaidramapro.R;

public enum PlaybackSpeed {
    QUARTER(0.25f), HALF(0.5f), THREE_QUARTERS(0.75f), NORMAL(1f), ONE_QUARTER(1.25f), ONE_HALF(1.5f), DOUBLE(2f);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    /**
     * Matches floats exactly; an unlisted speed such as 1.3f falls back to NORMAL's position, 3.
     */
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        for (PlaybackSpeed s : values()) {
            if (s.speedValue == speed) {
                return s.ordinal();
            }
        }
        return NORMAL.ordinal();
    }

    public String getText(Activity activity) {
        // NORMAL shows a localized label, and the others print the float, so 2f reads "2.0x" and
        // 0.25f reads "0.25x".
        return this == NORMAL ? activity.getString(R.string.speed_normal) : speedValue + "x";
    }

    public float getSpeedValue() {
        return speedValue;
    }
}
