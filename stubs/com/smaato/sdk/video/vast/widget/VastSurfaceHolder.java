// Stand-in for the Smaato SDK's VastSurfaceHolder (the SDK is served by no registry); callers only use
// its OnSurfaceChangedListener.
package com.smaato.sdk.video.vast.widget;

import android.view.Surface;

public class VastSurfaceHolder {

    public interface OnSurfaceChangedListener {
        void onSurfaceChanged(Surface surface, int width, int height);
    }
}
