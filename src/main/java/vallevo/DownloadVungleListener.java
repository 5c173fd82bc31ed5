/*
 * Continues the gated episode through goOn when a Vungle ad ends. The other playback callbacks,
 * including the reward and error events, do nothing.
 */
package vallevo;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

public class DownloadVungleListener extends DownloadReward implements PlayAdCallback {
    public DownloadVungleListener(DownloadDialogHelper.DownloadDialogListener listener, boolean autoPlay, ServerGroup item, int position) {
        super(listener, autoPlay, item, position);
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        goOn();
    }

    @Override public void creativeId(String creativeId) { }
    @Override public void onAdStart(String placementId) { }
    @Override public void onAdViewed(String placementId) { }
    @Override public void onAdRewarded(String placementId) { }
    /**
     * Only the three-argument onAdEnd continues the gate; this overload does nothing.
     */
    @Override public void onAdEnd(String placementId) { }
    @Override public void onAdClick(String placementId) { }
    @Override public void onAdLeftApplication(String placementId) { }
    @Override public void onError(String placementId, VungleException exception) { }
}
