/*
 * Handles the load result of the StartApp ad for an episode row. A received ad is shown at once
 * through the row adapter's startAppAd. A failure is handed to AdUtils with the adapter's context.
 */
package vallevo;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import utils.AdUtils;
import vallevo.ads.DownloadDialogHelper;

public class DownloadStartAppListener implements AdEventListener {
    public final DownloadDialogHelper.DownloadDialogListener listener;

    public DownloadStartAppListener(DownloadDialogHelper.DownloadDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Precondition: the adapter's startAppAd must already hold the StartApp ad loaded with
        // this listener, or this call fails on null.
        listener.outer.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdUtils.handleAdFailure(listener.outer.context);
    }
}
