// Stand-in for the Smaato SDK's VisibilityTrackerCreator (the SDK is served by no registry).
// createTracker answers a new tracker for the view.
package com.smaato.sdk.core.tracker;

import android.view.View;

import com.smaato.sdk.richmedia.ad.tracker.VisibilityTrackerListener;

public class VisibilityTrackerCreator {

    public VisibilityTracker createTracker(View view, VisibilityTrackerListener listener) {
        return new VisibilityTracker();
    }
}
