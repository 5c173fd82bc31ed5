/*
 * Ad load callback that ignores both success and error; the activity given to the constructor is
 * discarded.
 */
package ads;

import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class NoOpAdLoadListener implements LoadAdCallback {
    public NoOpAdLoadListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdLoad(String placement) {

    }

    @Override
    public void onError(String placement, VungleException error) {

    }
}
