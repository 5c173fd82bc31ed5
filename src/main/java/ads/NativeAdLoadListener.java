/*
 * Binds a Facebook native ad to the views of the activity's native ad layout once it has loaded,
 * and only if it is the ad the activity currently holds. onAdLoaded reads the activity's nativeAd
 * and binding, writes adOptionsView and nativeAdMedia back onto the activity, and registers the
 * icon, media and call-to-action views for clicks.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.thaidramapro.R;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook native ad listener for {@link AnimeDetailsActivity}. When the
 * activity's current native ad loads, it is bound to the activity's native
 * ad layout; the other callbacks do nothing.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public final AnimeDetailsActivity activity;

    public NativeAdLoadListener(final AnimeDetailsActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Both tests must pass: the activity must still hold an ad, and that ad must be the same
        // object that just loaded, so a load callback for an ad the activity has since replaced is
        // dropped.
        if (!(this.activity.nativeAd == null) && !(this.activity.nativeAd != ad)) {
            // Unregistering first clears any earlier view registration of this ad before
            // registerViewForInteraction runs again below.
            this.activity.nativeAd.unregisterView();
            // The AdChoices view is placed only when the layout has that container, and the
            // container is emptied first so repeated loads do not stack views.
            if (!(this.activity.binding.adChoicesContainer == null)) {
                this.activity.adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, this.activity.binding.nativeAdLayout);
                this.activity.binding.adChoicesContainer.removeAllViews();
                this.activity.binding.adChoicesContainer.addView(this.activity.adOptionsView, 0);
            }
            final NativeAd nativeAd = this.activity.nativeAd;
            final View adView = this.activity.binding.nativeAdLayout;
            timber.log.Timber.d("Aspect ratio of ad: %s", nativeAd.getAspectRatio());
            final MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
            final TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            final TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
            final TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            final Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            // The media view is stored on the activity rather than kept local, and it gets a
            // MediaViewLogger so its playback events are logged.
            this.activity.nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            this.activity.nativeAdMedia.setListener(new MediaViewLogger());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(R.string.sponsored);
            final List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(this.activity.nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);
            // Only the icon, media and call-to-action views are clickable; the title, body and
            // social context views are tagged below but left out of this list.
            nativeAd.registerViewForInteraction(this.activity.binding.nativeAdLayout, this.activity.nativeAdMedia, nativeAdIcon, clickableViews);
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        }
    }
    @Override
    public void onError(final Ad ad, final AdError error) {
    }
    @Override
    public void onLoggingImpression(final Ad ad) {
    }
    @Override
    public void onMediaDownloaded(final Ad ad) {
    }
    @Override
    public void onAdClicked(final Ad ad) {
    }
}
