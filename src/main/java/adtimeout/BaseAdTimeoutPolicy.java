/*
 * Building an instance posts one delayed main-thread check against the machine; the check runs
 * once and nothing here cancels it.
 */
package adtimeout;

import android.os.Handler;
import android.os.Looper;

import adcontrol.AdStateMachine;
import adevents.AdEvent;
import jf.LoadingAdState;

/** Skips an ad that is still loading when the timeout has passed. */
public abstract class BaseAdTimeoutPolicy {

    public BaseAdTimeoutPolicy(AdStateMachine machine) {
        // getTimeout runs inside this base constructor, before a subclass's own fields are set, so
        // its value must not depend on them; it is the delay in milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (machine.state instanceof LoadingAdState) {
                machine.sendEvent(AdEvent.AD_COMPLETED);
            }
        }, getTimeout());
    }

    public abstract int getTimeout();
}
