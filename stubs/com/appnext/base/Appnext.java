// Compile shell: stand-in for the Appnext SDK; area I fills it.
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}
