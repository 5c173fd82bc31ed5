/*
 * Moves the player's ad step forward one event at a time. MAKE_AD_CALL enters the request state
 * and reports a loaded result to loadListener at once. SHOW_ADS with a queue, or
 * PRE_ROLL_AD_RECEIVED, starts the queue's current media in the host player, and AD_STARTED marks
 * playback. Any other event clears the state and the queue and tells the host that the ad is done.
 * The caller sets adQueue, loadListener and playerHost.player before sending events.
 */
package adcontrol;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import adapi.AdLoadCallback;
import adapi.AdLoadListener;
import adevents.AdEvent;
import adevents.AdState;
import adresult.AdLoadResult;
import adstates.AdRequestState;
import app.injection.AdTimeoutPolicy;
import app.injection.AppConfig;
import jf.LoadingAdState;
import jf.PlayingAdState;
import playback.AdMediaPreparer;
import playlist.MediaPlaylist;

/** The preroll and mid-roll ad steps of the player. */
public class AdStateMachine implements AdLoadCallback {
    public AdState state;
    public MediaPlaylist adQueue;
    public final AdPlayerHost playerHost = new AdPlayerHost();
    public AdLoadListener loadListener;

    public static class AdPlayerHost {
        public AdMediaPreparer adMediaPreparer;
        public Object player;
    }

    /**
     * Takes the position and does nothing with it; no cue point is stored.
     */
    public void setCuePosition(long position) {
    }

    public void sendEvent(AdEvent event) {
        // The cast runs for every event, so player must be null or the main player activity. Only
        // the play and finish branches dereference host.
        EasyPlexMainPlayer host = (EasyPlexMainPlayer) playerHost.player;
        switch (event) {
            case MAKE_AD_CALL:
                state = new AdRequestState();
                // The listener is called synchronously with this machine as its callback, so
                // loadListener must be set before MAKE_AD_CALL.
                loadListener.onAdLoaded(new AdLoadResult(), this);
                break;
            case AD_RECEIVED:
                state = null;
                break;
            case SHOW_ADS:
                // With no queue, SHOW_ADS does nothing. Otherwise it falls through into the
                // pre-roll branch and plays adQueue.currentMedia().
                if (adQueue == null) {
                    break;
                }
            case PRE_ROLL_AD_RECEIVED:
                state = new LoadingAdState();
                // The policy is built from a new AppConfig and this machine; no reference to it is
                // kept here.
                new AdTimeoutPolicy(new AppConfig(), this);
                host.playAd(adQueue.currentMedia());
                break;
            case AD_STARTED:
                state = new PlayingAdState();
                break;
            // Any event not listed above resets the state, drops the queue and hands control back
            // to the host player.
            default:
                state = null;
                adQueue = null;
                host.onAdFinished();
        }
    }
}
