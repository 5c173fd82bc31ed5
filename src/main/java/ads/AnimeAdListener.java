package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.thaidramapro.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * {@link AdListener} for an ad shown on {@link AnimeDetailsActivity};
 * a failed load is ignored.
 */
public class AnimeAdListener extends AdListener {
    public AnimeAdListener(final AnimeDetailsActivity owner) {
        // The activity is not used.
    }

    /**
     * Only load failure is overridden; all other AdListener events keep the base class behaviour.
     */
    @Override
    public void onAdFailedToLoad(@NotNull final LoadAdError adError) {
        // No-op: a failed load is silently discarded.
    }
}
