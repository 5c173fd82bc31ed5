// Stand-in for Vungle 6's VungleBanner under the name the code calls (com.vungle.warren.r_2): the
// banner view j_2.c gives.
package com.vungle.warren;

import android.content.Context;

public class r_2 extends VungleBanner {

    r_2(Context context) {
        super(context);
    }
}
