/*
 * A banner-view ad listener whose callbacks all do nothing. The activity passed to the constructor
 * is not kept, and load, display, click, expand, collapse, hide and failure events are all
 * ignored, so no screen state changes when they fire.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

public class MaxAdViewListener implements MaxAdViewAdListener {
    public MaxAdViewListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
