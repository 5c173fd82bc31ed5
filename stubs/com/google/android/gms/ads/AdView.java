// Stand-in for Google Mobile Ads' banner AdView (play-services-ads, not served by a registry). loadAd
// posts onAdLoaded to the main looper and records "banner:<unit>" in RewardedAd.shown; a failure set
// by the test hooks on RewardedAd posts onAdFailedToLoad instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean fails = RewardedAd.takeLoadFailure();
        if (!fails) {
            RewardedAd.shown.add("banner:" + adUnitId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (fails) {
                adListener.onAdFailedToLoad(RewardedAd.noFill());
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
