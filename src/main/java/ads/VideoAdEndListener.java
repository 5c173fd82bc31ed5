/*
 * Vungle play callback that, when an ad ends, continues with the captured item: it streams the
 * item through the controller when autoPlay is set, and otherwise loads its download link through
 * the controller's outer class.
 */
package ads;

import servers.ServerGroup;

public class VideoAdEndListener implements com.vungle.warren.PlayAdCallback {
	public final DetailsAdapter.AdController owner;
	public final boolean autoPlay;
	public final ServerGroup item;
	public final int position;

	public VideoAdEndListener(DetailsAdapter.AdController owner, boolean autoPlay, ServerGroup item, int position) {
		super();
		this.owner = owner;
		this.autoPlay = autoPlay;
		this.item = item;
		this.position = position;
	}

	@Override
	public void creativeId(String adSource) { }
	@Override
	public void onAdEnd(String placementId, boolean completed, boolean reward) {
		// This ignores completed and reward; autoPlay alone picks loadStream or loadDownloadLink.
		if(autoPlay){
			this.owner.loadStream(this.item, this.position);
		}else{
			DetailsAdapter.loadDownloadLink(owner.outer, this.item, this.position);
		}
	}
	@Override
	public void onAdClick(String placementId) {
	}
	/**
	 * Only the three-argument onAdEnd moves the flow on. This single-argument overload does
	 * nothing, like the other events and onError, so a failed play does not load the item through
	 * this listener.
	 */
	@Override
	public void onAdEnd(String placementId) { }
	@Override
	public void onAdLeftApplication(String placementId) { }
	@Override
	public void onAdRewarded(String placementId) { }
	@Override
	public void onAdStart(String placementId) { }
	@Override
	public void onAdViewed(String placementId) { }
	@Override
	public void onError(String placementId, com.vungle.warren.error.VungleException error) { }
}
