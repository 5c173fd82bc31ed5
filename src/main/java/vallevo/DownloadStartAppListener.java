package vallevo;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import utils.AdUtils;
import vallevo.ads.DownloadDialogHelper;

public class DownloadStartAppListener implements AdEventListener {
    public final DownloadDialogHelper.DownloadDialogListener ddl;

    public DownloadStartAppListener(DownloadDialogHelper.DownloadDialogListener ddl) {
        this.ddl = ddl;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        ddl.outer.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdUtils.handleAdFailure(ddl.outer.context);
    }
}
