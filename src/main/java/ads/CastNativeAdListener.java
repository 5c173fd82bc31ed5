/*
 * Handles three details-screen events: cast state changes, dismissal of the cast introductory
 * overlay, and arrival of a native ad. When a native ad loads, it replaces any ad the activity
 * still holds, inflates the unified ad layout, binds each asset view to the ad and fills it, then
 * swaps the result into the screen's native ad container. The activity's introductoryOverlay and
 * admobNativeAd fields are shared state that this listener writes.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

public final class CastNativeAdListener implements CastStateListener,
        IntroductoryOverlay.OnOverlayDismissedListener, NativeAd.OnNativeAdLoadedListener {
    public final AnimeDetailsActivity activity;

    public CastNativeAdListener(AnimeDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCastStateChanged(int newState) {
        // Any state other than no devices available, for example connecting or connected, asks the
        // activity to show its introductory overlay.
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onOverlayDismissed() {
        // Once the overlay is dismissed it is not kept, so the activity holds null until another
        // overlay is assigned.
        activity.introductoryOverlay = null;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // An ad that arrives while the activity is being torn down or recreated is destroyed at
        // once, rather than attached to a view that will not stay on screen.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
        } else {
            // Only one native ad is held at a time: the previous one is destroyed before the new
            // one takes its place, so its resources are released.
            if (activity.admobNativeAd != null) {
                activity.admobNativeAd.destroy();
            }

            activity.admobNativeAd = nativeAd;
            // Inflated with a null parent, so layout parameters come from the container when the
            // view is added at the end.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            // Registering each asset view on the ad view is what lets setNativeAd below tie them
            // to this ad.
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Optional assets follow one pattern: a null value hides the view, otherwise its text
            // or image is set and the view is shown. INVISIBLE keeps the slot's space in the
            // layout, while a missing icon uses GONE and frees that space.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView())
                        .setImageDrawable(nativeAd.getIcon()
                                .getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            // The rating is a Double, converted to float for the RatingBar.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // setNativeAd runs after every view is filled, tying the ad to the finished view.
            adView.setNativeAd(nativeAd);

            // Removing the old views first means the container shows only the newest ad.
            activity.binding.nativeAdContainer.removeAllViews();
            activity.binding.nativeAdContainer.addView(adView);
        }
    }
}
