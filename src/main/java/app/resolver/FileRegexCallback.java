/*
 * Reads a single-quoted file:'...' value from a text reply, adds it under the label Normal through
 * TransitionUtils.addSource, and passes the list on with false. A failed request or no match calls
 * onError.
 */
package app.resolver;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.StringResponseListener;
import dialog.DownloadDialog.CastSourceHolder;
import errors.RequestError;
import video.VideoSource;
import utils.TransitionUtils;

public class FileRegexCallback implements StringResponseListener {
    public final CastSourceHolder listener;

    public FileRegexCallback(CastSourceHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(RequestError error) {
        listener.onError();
    }

    @Override
    public void onSuccess(String response) {
        // [^']* cannot cross a quote, so the whole value up to its closing quote is kept; a space
        // after file: or double quotes gives no match.
        Matcher matcher = Pattern.compile("file:'([^']*)'", Pattern.MULTILINE).matcher(response);
        String url = matcher.find() ? matcher.group(1) : null;
        if (url != null) {
            ArrayList<VideoSource> sources = new ArrayList<>();
            TransitionUtils.addSource(url, "Normal", sources);
            listener.onSourcesLoaded(sources, false);
        } else {
            listener.onError();
        }
    }
}
