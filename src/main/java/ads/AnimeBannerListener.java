/*
 * Relays IronSource banner events to an anime details screen. A loaded banner makes the activity's
 * banner view visible, and leaving the app detaches this listener from that view. Other events are
 * ignored.
 */
package ads;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

public class AnimeBannerListener implements BannerListener {
    public final AnimeDetailsActivity activity;

    public AnimeBannerListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onBannerAdLoaded() {
            // The activity's banner field is read when the event arrives, so it must be set by
            // then.
            activity.banner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError error) {

        }

        @Override
        public void onBannerAdClicked() {

        }

        @Override
        public void onBannerAdScreenPresented() {

        }

        @Override
        public void onBannerAdScreenDismissed() {

        }

        @Override
        public void onBannerAdLeftApplication() {
            activity.banner.removeBannerListener();
        }
    }
