// Stand-in for Facebook Audience Network's MediaView (audience-network-sdk, not served by a registry):
// a FrameLayout in a layout that keeps its playback listener (no media plays, so it is not called).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaViewListener listener;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }
}
