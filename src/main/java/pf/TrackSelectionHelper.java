/*
 * Extends ExoPlayer's default track selector, built from a context, without changing it.
 */
package pf;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class TrackSelectionHelper extends DefaultTrackSelector {

    public TrackSelectionHelper(Context context) {
        super(context);
    }
}
