/*
 * An AdStateMachine that also serves as an empty-ad callback. The constructor keeps nothing from
 * the zone provider, and setAd only replaces the ad queue.
 */
package adcontrol;

import adapi.AdEmptyCallback;
import adzone.PrerollZoneProvider;
import playlist.MediaPlaylist;

public class PrerollAdController extends AdStateMachine implements AdEmptyCallback {

    public PrerollAdController(PrerollZoneProvider zoneProvider) {
    }

    public void setAd(MediaPlaylist ad, boolean preroll) {
        adQueue = ad;
    }
}
