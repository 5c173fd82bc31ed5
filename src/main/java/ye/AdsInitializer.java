/*
 * Static entry point whose one method is empty, so calls have no effect.
 */
package ye;

import android.app.Activity;

import ads.AdsPreloader;

public class AdsInitializer {

    /** The ad SDKs need no start-up work. */
    public static void init(AdsPreloader settingsManager, Activity activity, int kind) {
    }
}
