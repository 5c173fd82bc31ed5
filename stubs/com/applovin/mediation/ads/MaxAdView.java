// Stand-in for AppLovin MAX's banner MaxAdView (applovin-sdk, not served by a registry): a FrameLayout.
// loadAd() records "banner:<unit>" in MaxRewardedAd.shown and posts onAdLoaded, then the revenue
// listener's onAdRevenuePaid, to the main looper (onAdLoadFailed when the test hooks on MaxRewardedAd
// say so). Callbacks go to the listeners set when they run.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Each call loads once and puts no ad view inside this layout, while the SDK's banner shows
     * the fetched ad and refreshes it on its own.
     */
    public void loadAd() {
        final boolean fails = MaxRewardedAd.takeLoadFailure();
        if (!fails) {
            MaxRewardedAd.shown.add("banner:" + adUnitId);
        }
        MaxRewardedAd.post(() -> {
            if (fails) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, MaxRewardedAd.error());
                }
                return;
            }
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }
}
