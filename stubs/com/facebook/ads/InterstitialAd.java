// Stand-in for Facebook Audience Network's InterstitialAd (audience-network-sdk, not served by a
// registry), and the place of the test hooks for every Audience Network stand-in (InterstitialAd,
// banner AdView, NativeAd).
// loadAd(config) makes the ad ready at once and posts onAdLoaded to the main looper. show() on a ready
// ad records "interstitial:<placement>" in shown, posts onInterstitialDisplayed, onLoggingImpression,
// onInterstitialDismissed and returns true; on an ad that is not ready it returns false.
// Test hooks (not the SDK's API): failNextLoad() makes the next load of any of these ads post onError
// instead; failAllLoads(true) makes every load fail until failAllLoads(false); reset() clears both and
// shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd implements Ad {
    public static final List<String> shown = new ArrayList<>();
    private static boolean failNext;
    private static boolean failAll;

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        final boolean fails = takeLoadFailure();
        ready = !fails;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onError(this, noFill());
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        shown.add("interstitial:" + placementId);
        post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
                // All three are posted together here; Audience Network reports
                // onInterstitialDismissed only when the user closes the ad, and onAdClicked is
                // never called in this stub.
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public static final class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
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

    // For the other Audience Network stand-ins of this package.

    static boolean takeLoadFailure() {
        boolean fails = failAll || failNext;
        failNext = false;
        return fails;
    }

    static AdError noFill() {
        return new AdError(1001, "No fill");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
