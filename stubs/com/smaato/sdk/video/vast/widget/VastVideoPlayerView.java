// Stand-in for the Smaato SDK's VastVideoPlayerView (the SDK is served by no registry): the VAST player's
// outer view. The stand-in draws no progress indicator. d(view, value) is the body of one of its lambdas;
// here it only records the call in CALLS.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VastVideoPlayerView extends FrameLayout {

    /** Each call of d(..), oldest first, as {"VastVideoPlayerView.d", view, value}. */
    public static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());

    public VastVideoPlayerView(Context context) {
        super(context);
    }

    public void showProgressIndicator(boolean show) {
    }

    public static void d(VastVideoPlayerView view, boolean value) {
        CALLS.add(new Object[]{"VastVideoPlayerView.d", view, value});
    }
}
