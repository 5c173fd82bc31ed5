// Compile shell: area H fills it.
package lf;

import adcontrol.AdStateMachine;

public class AdCuePointTracker {
    public AdStateMachine adManager;
    public long[] adCallPositions;
    public long[] adShowPositions;
    public boolean canLoadAd;
    public boolean canShowAd;
    public int cueIndex;

    public boolean isNearCuePoint(long[] positions, long position) {
        return false;
    }
}
