package app.media;

import java.util.ArrayList;

import app.resolver.SourceLoader;
import utils.TransitionUtils;
import dialog.DownloadDialog.CastSourceHolder;
import video.VideoSource;

/** Hands the url the scrape left in SourceLoader.resolvedUrl to the listener as one source. */
public class DelayedCallbackTask implements Runnable {
    private final CastSourceHolder listener;

    public DelayedCallbackTask(CastSourceHolder listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<VideoSource> sources = new ArrayList<>();
        TransitionUtils.addSource(SourceLoader.resolvedUrl, "Normal", sources);
        if (sources.isEmpty()) {
            listener.onError();
        } else {
            listener.onSourcesLoaded(sources, false);
        }
    }
}
