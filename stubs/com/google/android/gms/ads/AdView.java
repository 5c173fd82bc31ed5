// Stand-in for Google Mobile Ads' banner AdView (play-services-ads, not served by a registry). loadAd
// records "banner:<unit>" in RewardedAd.shown, unless a failure set by the test hooks on RewardedAd is
// pending.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Unlike the SDK, this never checks that the ad size and unit id were set before loading.
     */
    public void loadAd(AdRequest request) {
        if (!RewardedAd.takeLoadFailure()) {
            RewardedAd.shown.add("banner:" + adUnitId);
        }
    }
}
