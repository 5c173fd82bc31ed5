// Compile shell: stand-in for the StartApp SDK's StartAppAd; area I fills it.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }
}
