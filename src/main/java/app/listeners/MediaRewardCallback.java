/*
 * Handles a rewarded-video ad for one media item. When the ad finishes, the stored type string
 * picks which ActionHandler play method gets the stored media; all other ad events are ignored.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.thaidramapro.data.local.entity.Media;

import app.listeners.MediaDetailController.ActionHandler;

public class MediaRewardCallback implements RewardedVideoCallbacks {

    /**
     * Expected to be "streaming", "serie", "movie" or "anime". MediaSubscriber's reward dialog
     * path passes "streaming".
     */
    public final String type;
    public final MediaDetailController.ActionHandler handler;
    public final Media media;

    public MediaRewardCallback(ActionHandler handler, String type, Media media) {
        this.handler = handler;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {

        // Switching on a null type throws NullPointerException. Any unmatched value, such as
        // "series", throws IllegalStateException inside the ad callback, so nothing plays.
        switch (type) {
            case "streaming":
                handler.playStreaming(media);
                break;
            case "serie":
                handler.playSerie(media);
                break;
            case "movie":
                handler.playMovie(media);
                break;
            case "anime":
                handler.playAnime(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);

        }

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }


}
