// Stand-in for the Smaato SDK's VideoPlayerPresenter (the SDK is served by no registry), with the
// lettered fields its lambdas read: a the player, c the visibility tracker creator, d the progress
// tracker, f the current visibility tracker, g the listener, i the attached view, j the last position.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class VideoPlayerPresenter {

    public VideoPlayer a;
    public VisibilityTrackerCreator c;
    public ProgressTracker d;
    public AtomicReference<VisibilityTracker> f = new AtomicReference<>();
    public b_2 g;
    public WeakReference<VideoPlayerView> i = new WeakReference<>(null);
    public long j;

    /** The presenter's listener (the SDK's nested type, kept under the name the callers use). */
    public interface b_2 {
        void b(long position, long duration);

        void onMuted();

        void onUnmuted();
    }

    /** Told of each new playback position (the SDK's own name for this type is not known). */
    public interface ProgressTracker {
        void onProgressChange(long position, VideoPlayerView view);
    }
}
