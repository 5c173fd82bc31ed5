// Stand-in for Vungle 6's AdConfig (vungle-android-sdk, not served by a registry): play options (none
// are read) and the banner size.
package com.vungle.warren;

public class AdConfig {

    public enum AdSize {
        /**
         * Only BANNER here; the SDK also has VUNGLE_MREC and other sizes.
         */
        BANNER
    }
}
