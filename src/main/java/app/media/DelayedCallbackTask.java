/*
 * On run, wraps one resolved url into a source list and reports it to the listener. An empty list
 * after TransitionUtils.addSource counts as an error; otherwise the list goes to onSourcesLoaded.
 */
package app.media;

import java.util.ArrayList;

import utils.TransitionUtils;
import dialog.DownloadDialog.CastSourceHolder;
import video.VideoSource;

/** Hands the url its scrape resolved to the listener as one source. */
public class DelayedCallbackTask implements Runnable {
    private final CastSourceHolder listener;
    private final String url;

    public DelayedCallbackTask(CastSourceHolder listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        ArrayList<VideoSource> sources = new ArrayList<>();
        // Labels the source "Normal". addSource may add nothing, which is why the list is checked
        // next.
        TransitionUtils.addSource(url, "Normal", sources);
        if (sources.isEmpty()) {
            listener.onError();
        } else {
            listener.onSourcesLoaded(sources, false);
        }
    }
}
