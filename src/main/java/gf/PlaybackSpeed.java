// Compile shell: area H fills it.
package gf;

import android.app.Activity;

public enum PlaybackSpeed {
    ;

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return null;
    }

    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        return 0;
    }

    public String getText(Activity activity) {
        return null;
    }

    public float getSpeedValue() {
        return 0;
    }
}
