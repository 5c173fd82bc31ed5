/*
 * Turns mid-roll show times into request times and checks whether a playback position has just
 * passed one of a list of cue times, remembering which one.
 */
package lf;

import adcontrol.AdStateMachine;

/** Mid-roll cue points: each ad is requested 5000 ms before it is shown. */
public class AdCuePointTracker {
    public AdStateMachine adManager;
    public long[] adCallPositions;
    public long[] adShowPositions;
    public boolean canLoadAd = true;
    public boolean canShowAd = true;
    public int cueIndex = -1;

    public AdCuePointTracker(AdStateMachine adManager, long[] showPositions) {
        this.adManager = adManager;
        adShowPositions = showPositions;
        adCallPositions = new long[showPositions.length];
        for (int i = 0; i < showPositions.length; i++) {
            // A show at 60000 is requested at 55000.
            adCallPositions[i] = showPositions[i] - 5000;
        }
    }

    /**
     * A cue matches from 0 to 999 ms after it, so cue 60000 matches 60500 but not 59999; the first
     * match sets cueIndex, and no match sets it to -1.
     */
    public boolean isNearCuePoint(long[] positions, long position) {
        for (int i = 0; i < positions.length; i++) {
            if (position - positions[i] >= 0 && position - positions[i] < 1000) {
                cueIndex = i;
                return true;
            }
        }
        cueIndex = -1;
        return false;
    }
}
