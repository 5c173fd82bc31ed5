// Compile shell: area I fills it.
package vallevo.ads;

import com.thaidramapro.ui.vallevo.ValleVoActivity;

/**
 * Meta banner events; no reaction yet.
 */
public final class BannerAdListener implements com.facebook.ads.AdListener {
    public final ValleVoActivity activity;

    public BannerAdListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
