package app.media;

import java.util.ArrayList;

import app.resolver.SourceLoader;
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
        if (SourceLoader.resolvedUrl == null) {
            listener.onError();
            return;
        }
        ArrayList<VideoSource> sources = new ArrayList<>();
        VideoSource source = new VideoSource();
        source.quality = "Normal";
        source.url = SourceLoader.resolvedUrl;
        sources.add(source);
        listener.onSourcesLoaded(sources, false);
    }
}
