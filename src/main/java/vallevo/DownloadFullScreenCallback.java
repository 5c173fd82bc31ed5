package vallevo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import vallevo.ads.DownloadDialogHelper;

public class DownloadFullScreenCallback extends FullScreenContentCallback {
    public final DownloadDialogHelper.DownloadDialogListener ddl;

    public DownloadFullScreenCallback(DownloadDialogHelper.DownloadDialogListener ddl) {
        this.ddl = ddl;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ddl.outer.rewardedAd = null;
        ddl.outer.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ddl.outer.rewardedAd = null;
    }
}
