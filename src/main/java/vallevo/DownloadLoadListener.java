/*
 * Implements the Vungle load callback for the series download gate; neither a finished load nor a
 * load error runs any code here.
 */
package vallevo;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import vallevo.ads.DownloadDialogHelper;

public class DownloadLoadListener implements LoadAdCallback {
    public DownloadLoadListener(DownloadDialogHelper.DownloadDialogListener listener) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
