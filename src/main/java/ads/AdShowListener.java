/*
 * Reacts to the end of a Unity Ads show by resuming the episode action that triggered the ad. The
 * constructor captures the controller, an autoPlay flag, the server group and an episode index.
 * Only onUnityAdsShowComplete acts; the failure, start and click callbacks have empty bodies, so a
 * failed show never reaches the episode.
 */
package ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import servers.ServerGroup;

public class AdShowListener implements IUnityAdsShowListener {
    public final DetailsAdapter.AdController owner;
    public final boolean autoPlay;
    public final ServerGroup item;
    /**
     * Index of the episode within item, passed unchanged to whichever path runs.
     */
    public final int index;

    public AdShowListener(DetailsAdapter.AdController controller, boolean autoPlay, ServerGroup item, int index) {
        this.owner = controller;
        this.autoPlay = autoPlay;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Any state other than COMPLETED returns here with no effect.
        if (state != UnityAds.UnityAdsShowCompletionState.COMPLETED) return;
        // Only a completed show proceeds. With autoPlay it
        // continues through the controller; otherwise the episode's download links open.
        if (autoPlay)
            owner.continueWithEpisode(item, index);
        else
            DetailsAdapter.startEpisode(owner.outer, item, index);
    }
}
