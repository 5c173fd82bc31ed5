// Stand-in for the Smaato SDK's StaticImageAdContentView (the SDK is served by no registry): the view of a
// static image ad. a(view, listener, clicked) is the body of its click lambda: it records the call in
// CALLS and hands the click to the listener.
package com.smaato.sdk.image.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StaticImageAdContentView extends FrameLayout {

    /** Each call of a(..), oldest first, as {"StaticImageAdContentView.a", view, listener, clicked}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public StaticImageAdContentView(Context context) {
        super(context);
    }

    public void showProgressIndicator(boolean show) {
    }

    public static void a(StaticImageAdContentView view, View.OnClickListener listener, View clicked) {
        CALLS.add(new Object[]{"StaticImageAdContentView.a", view, listener, clicked});
        if (listener != null) {
            listener.onClick(clicked);
        }
    }
}
