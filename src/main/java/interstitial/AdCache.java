// Compile shell: area L fills it.
package interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.Map;
import java.util.UUID;

public class AdCache {
    public Map<UUID, InterstitialAdPresenter> cache;
}
