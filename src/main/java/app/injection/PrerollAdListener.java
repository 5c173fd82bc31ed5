/*
 * Reacts to ad-load outcomes for the player's ad state machine. On a load, it ignores the received
 * result and builds a one-item queue around a fixed video URL. It installs that queue on the
 * machine, has the player prepare each item, then fires an event chosen by the machine's current
 * request state. On an empty result, it clears the preroll controller's ad, signals that there is
 * no preroll and blanks the player's ad text.
 */
package app.injection;

import adapi.AdEmptyCallback;
import adapi.AdLoadCallback;
import adapi.AdLoadListener;
import adcontrol.AdStateMachine;
import adcontrol.PrerollAdController;
import adevents.AdEvent;
import adevents.AdState;
import adresult.AdEmptyResult;
import adresult.AdLoadResult;
import adstates.AdRequestState;
import adstates.PrerollRequestState;

import com.thaidramapro.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import media.MediaFactory;
import playback.AdMediaPreparer;
import playlist.MediaPlaylist;

public class PrerollAdListener implements AdLoadListener {

    public final AppConfig config;

    public PrerollAdListener(final AppConfig config) {
        this.config = config;
    }

    @Override
    public void onAdLoaded(final AdLoadResult ad, final AdLoadCallback stateMachine) {
        // The callback must be an AdStateMachine; any other implementation throws
        // ClassCastException here.
        final AdStateMachine machine = (AdStateMachine) stateMachine;
        final MediaFactory mediaFactory = new MediaFactory(0, null, null, null, null, null,
                "https://iab-publicfiles.s3.amazonaws.com/vast/VAST-4.0-Short-Intro.mp4", null, null,
                "https://seller.example/user/vendor", true, false, null, null, null, null, null, null, null, null, null,
                null, null, null, 0, 0, null, null, 0.0F);
        final List mediaFactories = new ArrayList();
        mediaFactories.add(mediaFactory);
        // The same list is passed as both playlist items and ad list, so currentMedia returns this
        // one media.
        final MediaPlaylist adQueue = new AdQueue(
                config, mediaFactories, mediaFactories
        );
        machine.adQueue = adQueue;
        final AdMediaPreparer playerView = (EasyPlexMainPlayer) machine.playerHost.adMediaPreparer;
        final List mediaItems = adQueue.items;
        final Iterator iterator = mediaItems.iterator();
        // Every item gets its prepared media before any event is sent, so handlers reacting to the
        // event find the items already prepared.
        while (iterator.hasNext()) {
            final MediaFactory adMedia = (MediaFactory) iterator.next();
            adMedia.preparedMedia = playerView.prepareAdMedia(adMedia);
        }
        final AdState state = machine.state;
        // A null state, or any state other than these two request states, sends no event.
        // PrerollRequestState is tested first, so a state matching both checks sends only
        // PRE_ROLL_AD_RECEIVED.
        if (state != null) {
            if (state instanceof PrerollRequestState) {
                machine.sendEvent(AdEvent.PRE_ROLL_AD_RECEIVED);
            } else {
                if (state instanceof AdRequestState) {
                    machine.sendEvent(AdEvent.AD_RECEIVED);
                }
            }
        }
    }

    @Override
    public void onAdEmpty(final AdEmptyResult ad, final AdEmptyCallback stateMachine) {
        // The callback must be a PrerollAdController. The ad is cleared before NO_PREROLL_AD is
        // sent, so handlers of that event see no ad set.
        final PrerollAdController machine = (PrerollAdController) stateMachine;
        machine.setAd(null, false);
        machine.sendEvent(AdEvent.NO_PREROLL_AD);
        ((EasyPlexMainPlayer) machine.playerHost.player).binding.adText.setText(null);
    }
}
