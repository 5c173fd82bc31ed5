// Compile shell: area B fills it.
package utils;

import android.app.Activity;

public class MediaUtils {

    public static String formatDuration(long millis, boolean negative) {
        return null;
    }

    public static void setSystemUiVisible(Activity activity, boolean visible, int delay) {
    }
}
