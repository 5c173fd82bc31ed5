// Stand-in for the Smaato SDK's VastVideoPlayerStateMachineFactory (the SDK is served by no registry):
// makes the VAST player's state machine for a scenario; create answers a new one.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.model.VastScenario;

public class VastVideoPlayerStateMachineFactory {

    public StateMachine<a_2, b_2> create(VastScenario scenario) {
        return new StateMachine<>();
    }
}
