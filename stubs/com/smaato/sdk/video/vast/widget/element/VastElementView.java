// Stand-in for the Smaato SDK's VastElementView (the SDK is served by no registry): the view of a VAST
// companion or icon. a and b are the bodies of its lambdas; each only records its call in CALLS.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VastElementView extends FrameLayout {

    /** Each call of a static helper below, oldest first, as {"VastElementView.name", args...}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public VastElementView(Context context) {
        super(context);
    }

    public static void a(VastElementView view, int width, int height) {
        CALLS.add(new Object[]{"VastElementView.a", view, width, height});
    }

    public static void b(VastElementView view) {
        CALLS.add(new Object[]{"VastElementView.b", view});
    }
}
