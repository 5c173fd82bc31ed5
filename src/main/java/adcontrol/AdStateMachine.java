// Compile shell: area H fills it.
package adcontrol;

import hf.AdEvent;
import hf.AdState;

public class AdStateMachine {
    public AdState state;

    public void setCuePosition(long position) {
    }

    public void dispatch(AdEvent event) {
    }
}
