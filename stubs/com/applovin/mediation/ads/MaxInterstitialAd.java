// Stand-in for AppLovin MAX's MaxInterstitialAd (applovin-sdk, not served by a registry). loadAd()
// makes the ad ready at once and posts onAdLoaded (onAdLoadFailed when the test hooks on MaxRewardedAd
// say so); showAd() on a ready ad records "interstitial:<unit>" in MaxRewardedAd.shown and posts
// onAdDisplayed, onAdHidden; not ready → onAdDisplayFailed. Callbacks go to the listener set when
// they run.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fails = MaxRewardedAd.takeLoadFailure();
        ready = !fails;
        MaxRewardedAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onAdLoadFailed(adUnitId, MaxRewardedAd.error());
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing is shown. onAdHidden follows onAdDisplayed in the same posted task, while the SDK
     * opens a full-screen ad and reports it hidden only when the user closes it.
     */
    public void showAd() {
        if (!ready) {
            MaxRewardedAd.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, MaxRewardedAd.error());
                }
            });
            return;
        }
        ready = false;
        MaxRewardedAd.shown.add("interstitial:" + adUnitId);
        MaxRewardedAd.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }
}
