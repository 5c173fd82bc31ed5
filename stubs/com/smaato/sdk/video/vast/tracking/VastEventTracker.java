// Compile shell: stand-in for the Smaato SDK's VastEventTracker; area L fills it.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.Set;

public class VastEventTracker {

    public static void b(VastEventTracker tracker, Set events, PlayerState state) {
    }
}
