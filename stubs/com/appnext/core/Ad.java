// Stand-in for the Appnext SDK's full-screen ad base (not served by a registry): what Interstitial and
// RewardedVideo share. loadAd() makes the ad ready at once and posts adLoaded to the main looper
// (adError("No Ads") when the test hooks on Appnext say so). showAd() on a ready ad records
// "<kind>:<placement>" in Appnext.shown and posts adOpened, then the subclass's extra step, then
// onAdClosed; on an ad that is not ready it posts adError. Callbacks go to the ones set when they run.
package com.appnext.core;

import android.os.Handler;
import android.os.Looper;

import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {
    private final String kind;
    private final String placementId;
    private final AppnextAdCreativeType creativeType;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean ready;

    protected Ad(String kind, String placementId, AppnextAdCreativeType creativeType) {
        this.kind = kind;
        this.placementId = placementId;
        this.creativeType = creativeType;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        this.onAdOpened = callback;
    }

    /**
     * Stored but never called in this stub, since no ad is clicked; the Appnext SDK calls
     * adClicked when the user taps the ad.
     */
    public void setOnAdClickedCallback(OnAdClicked callback) {
        this.onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.onAdError = callback;
    }

    public void loadAd() {
        final boolean fails = Appnext.takeLoadFailure();
        ready = !fails;
        post(() -> {
            if (fails) {
                if (onAdError != null) {
                    onAdError.adError("No Ads");
                }
            } else if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId, creativeType);
            }
        });
    }

    public void showAd() {
        if (!ready) {
            post(() -> {
                if (onAdError != null) {
                    onAdError.adError("Ad not ready");
                }
            });
            return;
        }
        ready = false;
        Appnext.shown.add(kind + ":" + placementId);
        // adOpened and onAdClosed run in one posted task here, while the SDK reports the close
        // only when the user dismisses the ad.
        post(() -> {
            if (onAdOpened != null) {
                onAdOpened.adOpened();
            }
            afterOpened();
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
    }

    // The subclass's step between adOpened and onAdClosed (none for an interstitial).
    protected void afterOpened() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
