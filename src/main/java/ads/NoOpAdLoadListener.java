package ads;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import adcallbacks.AdLoadListener;
import aderrors.AdError2;

/**
 * Accepts the activity but keeps nothing. Both load success and errors are ignored.
 */
public class NoOpAdLoadListener implements AdLoadListener {
    public NoOpAdLoadListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdLoad(String placement) {

    }

    @Override
    public void onError(String placement, AdError2 error) {

    }
}
