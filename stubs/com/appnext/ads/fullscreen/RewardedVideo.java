// Stand-in for the Appnext SDK's RewardedVideo (not served by a registry): a full-screen video ad;
// loading and showing are the shared ones of com.appnext.core.Ad (recorded as
// "rewarded:<placement>"), and a show calls videoEnded between adOpened and onAdClosed.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {
    private OnVideoEnded onVideoEnded;

    /**
     * Context is ignored here, unlike the Appnext SDK, which uses it.
     */
    public RewardedVideo(Context context, String placementId) {
        super("rewarded", placementId, AppnextAdCreativeType.VIDEO);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        this.onVideoEnded = callback;
    }

    @Override
    protected void afterOpened() {
        if (onVideoEnded != null) {
            // Called at once with no playback; the SDK calls it when the video ends.
            onVideoEnded.videoEnded();
        }
    }
}
