/*
 * One listener type serves three movie-screen events. A cast state change shows the introductory
 * overlay whenever any device is available, and dismissing the overlay clears the activity's
 * reference to it. A loaded Google native ad replaces the one the activity holds. show does that
 * native ad work and is static, so other screens can pass in their own activity, held ad and
 * container. The caller must store the value show returns as the ad it now holds.
 */
package app.moviedetails.observers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.thaidramapro.R;
import com.thaidramapro.ui.moviedetails.MovieDetailsActivity;

/**
 * Kind 2: Google native ad loaded; as the cast state listener and overlay dismiss listener the kind is ignored.
 */
public final class OverlayDismissListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener,
        CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener {
    public final MovieDetailsActivity activity;
    public final int kind;

    public OverlayDismissListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCastStateChanged(int newState) {
        // Every state except NO_DEVICES_AVAILABLE, connected states included, asks the activity to
        // show the overlay.
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onOverlayDismissed() {
        activity.introductoryOverlay = null;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // The return value is stored back, so the next load destroys this ad before replacing it.
        activity.admobNativeAd = show(activity, activity.admobNativeAd, nativeAd, activity.binding.nativeAdContainer);
    }

    /** The anime screen's binding of an AdMob native ad into ad_unified; returns the ad now held. */
    public static NativeAd show(Activity activity, NativeAd held, NativeAd ad, ViewGroup container) {
        // If the screen is being destroyed, finishing or rebuilt for a configuration change, the
        // new ad is destroyed and the old reference is kept, so nothing is inflated into a screen
        // that is going away.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            ad.destroy();
            return held;
        }
        // The previous ad is destroyed before the new one takes its place, so at most one ad is
        // held at a time.
        if (held != null) {
            held.destroy();
        }
        // Inflated without a parent; the view joins the container only at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        adView.getMediaView().setMediaContent(ad.getMediaContent());
        text(adView.getBodyView(), ad.getBody());
        text(adView.getCallToActionView(), ad.getCallToAction());
        text(adView.getPriceView(), ad.getPrice());
        text(adView.getStoreView(), ad.getStore());
        text(adView.getAdvertiserView(), ad.getAdvertiser());
        // A missing icon is set to GONE and takes no space, whereas missing text fields and a
        // missing rating are set to INVISIBLE and keep their space.
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view has been filled, so the ad is bound to the finished
        // view.
        adView.setNativeAd(ad);
        // Clearing the container first leaves exactly one ad view in it.
        container.removeAllViews();
        container.addView(adView);
        return ad;
    }

    private static void text(View view, String value) {
        // A null value hides the view but keeps its space; the cast to TextView happens only when
        // there is text to set.
        view.setVisibility(value == null ? View.INVISIBLE : View.VISIBLE);
        if (value != null) {
            ((TextView) view).setText(value);
        }
    }
}
