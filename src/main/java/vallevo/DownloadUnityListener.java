/*
 * Continues the gated episode only when a Unity Ads video is shown to completion. A show failure,
 * a start or a click changes nothing, so play or download goes on only after the full video.
 */
package vallevo;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import servers.ServerGroup;
import vallevo.ads.DownloadDialogHelper;

public class DownloadUnityListener extends DownloadReward implements IUnityAdsShowListener {
    public DownloadUnityListener(DownloadDialogHelper.DownloadDialogListener listener, boolean autoPlay, ServerGroup item, int position) {
        super(listener, autoPlay, item, position);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Any other completion state, such as SKIPPED, leaves the gate closed.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) goOn();
    }

    @Override public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) { }
    @Override public void onUnityAdsShowStart(String placementId) { }
    @Override public void onUnityAdsShowClick(String placementId) { }
}
