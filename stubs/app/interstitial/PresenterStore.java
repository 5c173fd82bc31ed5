// Stand-in for a Smaato SDK class under a renamed package (the SDK is served by no registry): interstitial presenters by id.
package app.interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PresenterStore {
    public final Map<UUID, InterstitialAdPresenter> presenters = new HashMap<>();
}
