/*
 * Reacts to StartApp ad loading for the details adapter. A received ad is shown at once through
 * the adapter's startAppAd. A failed load hands the adapter's context to AdUtils.handleAdFailure,
 * and both paths reach the adapter through owner.outer.
 */
package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import utils.AdUtils;

public class StartAppAdListener implements AdEventListener {
    public final DetailsAdapter.AdController owner;

    public StartAppAdListener(DetailsAdapter.AdController controller) {
        this.owner = controller;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        owner.outer.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdUtils.handleAdFailure(owner.outer.context);
    }
}
