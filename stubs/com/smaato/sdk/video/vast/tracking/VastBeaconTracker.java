// Compile shell: stand-in for the Smaato SDK's VastBeaconTracker; area L fills it.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

public class VastBeaconTracker {

    public static void a(VastBeaconTracker tracker, VastBeaconEvent event, PlayerState state) {
    }
}
