/*
 * Fetches a page with a GET request and takes the address in its first <source src="..."> tag as a
 * Normal-quality source. A failed request or a page without that tag reports onError. load returns
 * at once, and the listener is called later from the response handler.
 */
package app.resolver;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.StringResponseListener;
import dialog.DownloadDialog.CastSourceHolder;
import errors.RequestError;
import video.VideoSource;
import network.NetworkRequest;
import utils.TransitionUtils;

public class HtmlSourceLoader {
    public static void load(String url, CastSourceHolder listener) {
        NetworkRequest.Get request = new NetworkRequest.Get<>(url);
        new NetworkRequest<>(request).execute(new StringResponseListener() {
            @Override
            public void onFailure(RequestError error) {
                listener.onError();
            }

            @Override
            public void onSuccess(String response) {
                // The lazy group stops at the first double quote, and the tag must be written
                // exactly so, with one space and double quotes.
                Matcher matcher = Pattern.compile("<source src=\"(.*?)\"", Pattern.MULTILINE).matcher(response);
                String url = matcher.find() ? matcher.group(1) : null;
                if (url != null) {
                    ArrayList<VideoSource> sources = new ArrayList<>();
                    TransitionUtils.addSource(url, "Normal", sources);
                    listener.onSourcesLoaded(sources, false);
                } else {
                    listener.onError();
                }
            }
        });
    }
}
