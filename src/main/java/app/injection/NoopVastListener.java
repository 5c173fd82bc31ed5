/*
 * VAST listener that supplies no XML, returning null, and ignores every error, end-of-video and
 * media-loaded callback. The config argument is not kept.
 */
package app.injection;

import media.MediaFactory;
import vast.VastListener;

public class NoopVastListener implements VastListener {
    public NoopVastListener(final AppConfig config) {
    }

    @Override
    public String getVastXml() {
        return null;
    }

    @Override
    public void notifyAdError(final int errorCode, final String message) {
    }

    @Override
    public void notifyVideoEnd() {
    }

    @Override
    public void onMediaLoaded(final MediaFactory mediaFactory) {
    }
}
