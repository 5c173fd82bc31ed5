/*
 * Ad timeout policy bound to an ad state machine. It reports a fixed timeout of 5000 and does not
 * keep the passed config.
 */
package app.injection;

import adcontrol.AdStateMachine;
import adtimeout.BaseAdTimeoutPolicy;

public class AdTimeoutPolicy extends BaseAdTimeoutPolicy {
    public AdTimeoutPolicy(final AppConfig config, final AdStateMachine adStateMachine) {
        super(adStateMachine);
    }

    @Override
    public int getTimeout() {
        return 5000;
    }
}
