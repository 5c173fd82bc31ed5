/*
 * Vungle load callback that takes the details adapter's ad controller but keeps nothing and
 * ignores both load results.
 */
package ads;

public class EmptyAdLoadListener implements com.vungle.warren.LoadAdCallback {
	public EmptyAdLoadListener(DetailsAdapter.AdController adController) {
		super();
	}
	@Override
	public void onAdLoad(String adSource) {
		// Do nothing
	}
	@Override
	public void onError(String adSource, com.vungle.warren.error.VungleException error) {
		// Do nothing
	}
}
