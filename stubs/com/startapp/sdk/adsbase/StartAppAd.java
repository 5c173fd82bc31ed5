// Stand-in for the Start.io (StartApp) SDK's StartAppAd (not served by a registry).
// loadAd(mode, listener) makes the ad ready at once and posts onReceiveAd to the main looper. showAd()
// on a ready ad records "<mode>" (automatic / rewarded_video) in shown, posts adDisplayed, then (for a
// REWARDED_VIDEO ad) the video listener's onVideoCompleted, then adHidden, and returns true; on an ad
// that is not ready it posts adNotDisplayed and returns false. The static showAd(Context) shows a
// full-screen ad at once: it records "interstitial".
// Test hooks (not the SDK's API): failNextLoad() makes the next load post onFailedToReceiveAd instead
// (the ad stays not ready); failAllLoads(true) makes every load fail until failAllLoads(false);
// reset() clears both and shown.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StartAppAd extends Ad {
    public static final List<String> shown = new ArrayList<>();
    private static boolean failNext;
    private static boolean failAll;

    private VideoListener videoListener;
    private AdMode mode;
    private boolean ready;

    public enum AdMode {
        AUTOMATIC,
        REWARDED_VIDEO
    }

    /**
     * The context is ignored here, while the SDK's StartAppAd keeps it for loading and showing its
     * ads.
     */
    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        final boolean fails = failAll || failNext;
        failNext = false;
        ready = !fails;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onFailedToReceiveAd(this);
            } else {
                listener.onReceiveAd(this);
            }
        });
    }

    public boolean showAd() {
        return showAd((AdDisplayListener) null);
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            post(() -> {
                if (listener != null) {
                    listener.adNotDisplayed(this);
                }
            });
            return false;
        }
        ready = false;
        final boolean rewarded = mode == AdMode.REWARDED_VIDEO;
        shown.add(mode.name().toLowerCase(Locale.ROOT));
        post(() -> {
            if (listener != null) {
                listener.adDisplayed(this);
            }
            if (rewarded && videoListener != null) {
                videoListener.onVideoCompleted();
            }
            if (listener != null) {
                listener.adHidden(this);
            }
        });
        return true;
    }

    /**
     * Nothing appears on screen here and no listener is told; the SDK's static showAd(Context)
     * opens a full-screen ad.
     */
    public static void showAd(Context context) {
        shown.add("interstitial");
    }

    // Test hooks.

    public static void failNextLoad() {
        failNext = true;
    }

    public static void failAllLoads(boolean fail) {
        failAll = fail;
    }

    public static void reset() {
        failNext = false;
        failAll = false;
        shown.clear();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
