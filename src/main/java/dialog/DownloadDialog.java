// Compile shell: area G fills it.
package dialog;

import java.util.ArrayList;

import video.VideoSource;

public class DownloadDialog {
    public interface CastSourceHolder {
        void onSourcesLoaded(ArrayList<VideoSource> sources, boolean pick);

        void onError();
    }
}
