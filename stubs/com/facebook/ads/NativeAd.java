// Stand-in for Facebook Audience Network's NativeAd (audience-network-sdk, not served by a registry).
// loadAd(config) records "native:<placement>" in InterstitialAd.shown and posts onMediaDownloaded,
// then onAdLoaded, to the main looper (onError when the test hooks on InterstitialAd say so). The ad
// has no assets: its text getters return null, hasCallToAction() false, getAspectRatio() 0.
// registerViewForInteraction keeps the ad's view until unregisterView().
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String placementId;
    private View adView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        final NativeAdListener listener = config.listener;
        final boolean fails = InterstitialAd.takeLoadFailure();
        if (!fails) {
            InterstitialAd.shown.add("native:" + placementId);
        }
        InterstitialAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onError(this, InterstitialAd.noFill());
            } else {
                listener.onMediaDownloaded(this);
                // No onLoggingImpression or onAdClicked ever follows in this stub.
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Only the view is kept here; Audience Network also renders the media and icon into the
     * MediaViews and makes clickableViews report clicks.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        this.adView = view;
    }

    public void unregisterView() {
        this.adView = null;
    }

    public float getAspectRatio() {
        return 0f;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public static final class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
