/*
 * Logs the page address at debug level, then fetches it with a GET request whose text reply
 * SourceScrapeCallback turns into sources.
 */
package app.resolver;

import dialog.DownloadDialog.CastSourceHolder;
import timber.log.Timber;
import network.NetworkRequest;

public class SourceLoader {

    public static void load(String url, CastSourceHolder listener){
        Timber.d(url);
        NetworkRequest.Get request = new NetworkRequest.Get<>(url);
        new NetworkRequest<>(request).execute(new SourceScrapeCallback(url, listener));
    }
}
