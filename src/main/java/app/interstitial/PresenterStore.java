// Compile shell: area L fills it.
package app.interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.Map;
import java.util.UUID;

public class PresenterStore {
    public Map<UUID, InterstitialAdPresenter> presenters;
}
