/*
 * Finds a stream link inside a packed script. The reply's eval line is given to Unpacker, and when
 * unpacking succeeds the result is searched for an https address after the word file. A match
 * becomes one Normal source; anything else ends in onError.
 */
package app.resolver;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.StringResponseListener;
import dialog.DownloadDialog.CastSourceHolder;
import errors.RequestError;
import video.VideoSource;
import app.network.Unpacker;

public class EvalSourceCallback implements StringResponseListener {
    public final CastSourceHolder listener;

    public EvalSourceCallback(CastSourceHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(RequestError error) {
        listener.onError();
    }

    @Override
    public void onSuccess(String response) {
        ArrayList<VideoSource> sources = new ArrayList<>();

        // Without DOTALL the dot stops at a line break, so group 0 runs from eval to the end of
        // that line. With no eval, null goes to Unpacker.
        Matcher matcher = Pattern.compile("eval(.*)", Pattern.MULTILINE).matcher(response);
        String evalValue = matcher.find() ? matcher.group(0) : null;
        Unpacker unpacker = new Unpacker(evalValue);
        if (unpacker.isUnpacked()) {
            String unpackedScript = unpacker.unpack();
            // The greedy parts put the capture at the last https: after file on the line, ending
            // at the last 3 that a quote follows.
            Matcher urlMatcher = Pattern.compile(".*file.*(https:.*3)\".*", Pattern.MULTILINE).matcher(unpackedScript);
            String url = urlMatcher.find() ? urlMatcher.group(1) : null;
            VideoSource source = new VideoSource();
            source.quality = "Normal";
            // url is null when the pattern fails, and then no source is added.
            source.url = url;
            if (url != null) {
                sources.add(source);
            }
        }

        // Empty when unpacking failed or the script holds no https url.
        if (sources.isEmpty()) {
            listener.onError();
        } else {
            listener.onSourcesLoaded(sources, false);
        }
    }
}
