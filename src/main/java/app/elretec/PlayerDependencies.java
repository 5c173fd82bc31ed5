/*
 * Bundles the preparer, visibility tracker creator and repeatable action factory that the video
 * player uses. Each one is passed through Objects.requireNonNull when stored, and all fields are
 * final, so the bundle does not change after construction.
 */
package app.elretec;

import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.player.RepeatableActionFactory;
import com.smaato.sdk.video.vast.player.VideoPlayerPreparer;

/**
 * Class collects the dependencies needed to prepare and track the video player
 */
public class PlayerDependencies {

    public final VisibilityTrackerCreator trackerCreator;
    public final VideoPlayerPreparer preparer;
    public final RepeatableActionFactory actionFactory;
    public final boolean enabled;

    public PlayerDependencies(
            VideoPlayerPreparer videoPlayerPreparer,
            VisibilityTrackerCreator visibilityTrackerCreator,
            RepeatableActionFactory repeatableActionFactory
    ) {
        this.preparer = Objects.requireNonNull(videoPlayerPreparer);
        this.trackerCreator = Objects.requireNonNull(visibilityTrackerCreator);
        this.actionFactory = Objects.requireNonNull(repeatableActionFactory);
        // enabled has no matching parameter; the only constructor always sets it to true.
        this.enabled = true;
    }

}
