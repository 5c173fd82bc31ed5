// Stand-in for the Smaato SDK's RichMediaAdContentView (the SDK is served by no registry): the view of a
// rich media ad. The stand-in draws no progress indicator.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RichMediaAdContentView extends FrameLayout {

    public RichMediaAdContentView(Context context) {
        super(context);
    }

    public void showProgressIndicator(boolean show) {
    }
}
