/*
 * Ad display callback that starts playback as soon as the ad is shown, not when it is hidden. The
 * other callbacks do nothing, so an ad that fails to display starts nothing.
 */
package app.listeners;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.thaidramapro.data.model.episode.LatestEpisodes;

public class AdDisplayHandler implements AdDisplayListener {
    public final AdController.Listener owner;
    public final String type;
    public final LatestEpisodes episodes;
    public final int position;

    public AdDisplayHandler(AdController.Listener owner, String type, LatestEpisodes episodes, int position) {
        this.owner = owner;
        this.type = type;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    public void adDisplayed(Ad ad) {
        // Only the exact string "serie" plays an episode at position; any other type, including a
        // different letter case, passes the episodes to playMovie.
        if (this.type.equals("serie")) {
            this.owner.playSerie(this.episodes, this.position);
        } else {
            this.owner.playMovie(this.episodes);
        }
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }
}
