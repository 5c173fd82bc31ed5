/*
 * Pulls a download link out of a raw text reply and passes it to a CastSourceHolder. A failed
 * request, or a reply with no downloadUrl key, ends in onError. A match becomes one Normal-quality
 * source, passed on with false.
 */
package app.resolver;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.StringResponseListener;
import dialog.DownloadDialog.CastSourceHolder;
import errors.RequestError;
import video.VideoSource;

public class DownloadUrlCallback implements StringResponseListener {
    public final CastSourceHolder listener;

    public DownloadUrlCallback(CastSourceHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(RequestError error) {
        listener.onError();
    }

    @Override
    public void onSuccess(String response) {
        ArrayList<VideoSource> sources = null;
        // The lazy group stops at the first quote, so an escaped quote cuts the url short.
        // JSON escapes such as \/ are undone.
        Matcher matcher = Pattern.compile("downloadUrl\":\"(.*?)\"", Pattern.MULTILINE).matcher(response);
        String url = matcher.find() ? matcher.group(1).replace("\\/", "/") : null;
        if (url != null) {
            VideoSource source = new VideoSource();
            source.url = url;
            source.quality = "Normal";
            sources = new ArrayList<>();
            sources.add(source);
        }

        // sources stays null unless a url was found, so this null check alone picks the branch.
        if (sources != null) {
            listener.onSourcesLoaded(sources, false);
        } else {
            listener.onError();
        }
    }
}
