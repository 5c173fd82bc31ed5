// Stand-in for Facebook Audience Network's banner AdView (audience-network-sdk, not served by a
// registry): a FrameLayout. loadAd(config) records "banner:<placement>" in InterstitialAd.shown and
// posts onAdLoaded to the main looper, or onError when the test hooks on InterstitialAd say so.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    /**
     * adSize is ignored in this stub; Audience Network sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        final AdListener listener = config.listener;
        final boolean fails = InterstitialAd.takeLoadFailure();
        if (!fails) {
            InterstitialAd.shown.add("banner:" + placementId);
        }
        InterstitialAd.post(() -> {
            if (listener == null) {
                return;
            }
            if (fails) {
                listener.onError(this, InterstitialAd.noFill());
            } else {
                // onLoggingImpression and onAdClicked are never called here.
                listener.onAdLoaded(this);
            }
        });
    }

    public static final class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static final class LoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
