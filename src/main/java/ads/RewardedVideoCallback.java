/*
 * IronSource rewarded-video listener that, once the user earns the reward, continues with the
 * captured item: it streams the item through the controller, or loads its download link through
 * the controller's outer class. Every other event is ignored.
 */
package ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import servers.ServerGroup;

public class RewardedVideoCallback implements RewardedVideoListener {
	public final DetailsAdapter.AdController owner;
	public final boolean autoPlay;
	public final ServerGroup item;
	public final int position;

	public RewardedVideoCallback(DetailsAdapter.AdController owner, boolean autoPlay, ServerGroup item, int position) {
		super();
		this.owner = owner;
		this.autoPlay = autoPlay;
		this.item = item;
		this.position = position;
	}
	@Override
	public void onRewardedVideoAvailabilityChanged(boolean available) { }
	@Override
	public void onRewardedVideoAdStarted() { }
	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError error) { }
	@Override
	public void onRewardedVideoAdRewarded(Placement placement) {
		// autoPlay is fixed at construction and picks the path, and the item and position captured
		// then are passed on unchanged, so the callback must be built for the item the user chose.
		if(autoPlay){
			this.owner.loadStream(this.item, this.position);
		}else{
			DetailsAdapter.loadDownloadLink(owner.outer, this.item, this.position);

		}
	}
	@Override
	public void onRewardedVideoAdOpened() { }
	@Override
	public void onRewardedVideoAdEnded() { }
	@Override
	public void onRewardedVideoAdClosed() { }
	@Override
	public void onRewardedVideoAdClicked(Placement placement) { }
}
