/*
 * Supplies VAST XML and receives loaded media, ad errors and the video's end.
 */
package vast;

import media.MediaFactory;

public interface VastListener {
    String getVastXml();

    void notifyAdError(int errorCode, String message);

    void notifyVideoEnd();

    void onMediaLoaded(MediaFactory mediaFactory);
}
