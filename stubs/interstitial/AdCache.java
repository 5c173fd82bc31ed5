// Stand-in for a Smaato SDK class under a renamed package (the SDK is served by no registry): interstitial presenters by id.
package interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AdCache {
    public final Map<UUID, InterstitialAdPresenter> cache = new HashMap<>();
}
