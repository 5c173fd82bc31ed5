// Stand-in for a Smaato SDK lambda class (the video player presenter's visibility callback; the SDK is
// served by no registry), under the renamed package and name the code calls (tracking.PresenterCallback).
package tracking;

import com.smaato.sdk.richmedia.ad.tracker.VisibilityTrackerListener;
import com.smaato.sdk.video.vast.player.VideoPlayerPresenter;

public class PresenterCallback implements VisibilityTrackerListener {
    public final VideoPlayerPresenter presenter;

    public PresenterCallback(VideoPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVisibilityHappen() {
    }
}
