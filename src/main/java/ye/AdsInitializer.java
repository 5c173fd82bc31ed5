// Compile shell: area I fills it.
package ye;

import android.app.Activity;

import ads.AdsPreloader;

public class AdsInitializer {

    public static void init(AdsPreloader settingsManager, Activity activity, int kind) {
    }
}
