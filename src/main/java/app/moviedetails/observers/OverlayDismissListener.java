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
 * Kind 2: Google native ad loaded (area I); as the cast state listener and overlay dismiss listener the kind is ignored.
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
        activity.admobNativeAd = show(activity, activity.admobNativeAd, nativeAd, activity.binding.nativeAdContainer);
    }

    /** The anime screen's binding of an AdMob native ad into ad_unified; returns the ad now held. */
    public static NativeAd show(Activity a, NativeAd held, NativeAd ad, ViewGroup container) {
        if (a.isDestroyed() || a.isFinishing() || a.isChangingConfigurations()) {
            ad.destroy();
            return held;
        }
        if (held != null) {
            held.destroy();
        }
        NativeAdView v = (NativeAdView) a.getLayoutInflater().inflate(R.layout.ad_unified, null);
        v.setMediaView(v.findViewById(R.id.ad_media));
        v.setHeadlineView(v.findViewById(R.id.ad_headline));
        v.setBodyView(v.findViewById(R.id.ad_body));
        v.setCallToActionView(v.findViewById(R.id.ad_call_to_action));
        v.setIconView(v.findViewById(R.id.ad_app_icon));
        v.setPriceView(v.findViewById(R.id.ad_price));
        v.setStarRatingView(v.findViewById(R.id.ad_stars));
        v.setStoreView(v.findViewById(R.id.ad_store));
        v.setAdvertiserView(v.findViewById(R.id.ad_advertiser));
        ((TextView) v.getHeadlineView()).setText(ad.getHeadline());
        v.getMediaView().setMediaContent(ad.getMediaContent());
        text(v.getBodyView(), ad.getBody());
        text(v.getCallToActionView(), ad.getCallToAction());
        text(v.getPriceView(), ad.getPrice());
        text(v.getStoreView(), ad.getStore());
        text(v.getAdvertiserView(), ad.getAdvertiser());
        if (ad.getIcon() == null) {
            v.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) v.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            v.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getStarRating() == null) {
            v.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) v.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            v.getStarRatingView().setVisibility(View.VISIBLE);
        }
        v.setNativeAd(ad);
        container.removeAllViews();
        container.addView(v);
        return ad;
    }

    private static void text(View view, String value) {
        view.setVisibility(value == null ? View.INVISIBLE : View.VISIBLE);
        if (value != null) {
            ((TextView) view).setText(value);
        }
    }
}
