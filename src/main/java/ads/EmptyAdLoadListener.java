package ads;

/**
 * Load callback that ignores both success and errors; the controller argument is not kept.
 */
public class EmptyAdLoadListener implements gg.l_2 {
	public EmptyAdLoadListener(DetailsAdapter.AdController adController) {
		super();
	}
	@Override
	public void onAdLoad(String adSource) {
		// Do nothing
	}
	@Override
	public void onError(String adSource, ig.a_2 error) {
		// Do nothing
	}
}
