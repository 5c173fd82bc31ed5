/*
 * Observes a single Media result and decides whether to play it, offer a rewarded ad first, or
 * show a dialog. The user's playback mode sets which URL must be present: mode 1 checks the stream
 * URL and any other mode the trailer URL. Both branches then apply the same reward rules and call
 * playStreaming. Errors and completion are ignored.
 */
package app.listeners;

import com.paypal.pyplcheckout.utils.e_2;
import com.thaidramapro.data.local.entity.Media;

import utils.AdUtils;

public class MediaSubscriber implements io.reactivex.Observer {

    public final MediaDetailController.ActionHandler handler;

    public MediaSubscriber(MediaDetailController.ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Throws ClassCastException if the upstream emits anything other than Media.
        Media b = (Media) o;
        if (handler.controller.settings.getUser().getPlaybackMode() == 1) {

            if (b.getStreamUrl() != null && !b.getStreamUrl().isEmpty()) {

                // The rules are checked in order, using e_2.a on the controller's connectivity.
                // Reward status 1 with result 1 plays. Rewards enabled, status not 1 and result 0
                // opens the reward dialog tagged "streaming". Rewards disabled with status 0
                // plays, and status 0 with result 1 plays. Anything else shows the unavailable
                // dialog. Example: status 0, rewards enabled and result 0 gives the dialog.
                if (b.getRewardStatus() == 1 && e_2.a(handler.controller.connectivity) == 1) {
                    handler.controller.userSession.getUser();
                    handler.playStreaming(b);
                } else if (handler.controller.settings.getUser().isRewardEnabled() == 1 && b.getRewardStatus() != 1 && e_2.a(handler.controller.connectivity) == 0) {
                    MediaDetailController.ActionHandler.showRewardDialog(handler, b, "streaming");
                } else if (handler.controller.settings.getUser().isRewardEnabled() == 0 && b.getRewardStatus() == 0) {
                    handler.playStreaming(b);
                } else if (e_2.a(handler.controller.connectivity) == 1 && b.getRewardStatus() == 0) {
                    handler.playStreaming(b);
                } else {
                    AdUtils.showUnavailableDialog(handler.controller.context);
                }
            } else {
                // A null or empty stream URL shows the no-content dialog before any reward rule is
                // checked.
                AdUtils.showNoContentDialog(handler.controller.context);
            }
        } else {
            // Any mode other than 1 tests the trailer URL, yet the branches below still call
            // playStreaming.
            if (b.getTrailerUrl() != null && !b.getTrailerUrl().isEmpty()) {

                if (b.getRewardStatus() == 1 && e_2.a(handler.controller.connectivity) == 1) {
                    handler.controller.userSession.getUser();
                    handler.playStreaming(b);
                } else if (handler.controller.settings.getUser().isRewardEnabled() == 1 && b.getRewardStatus() != 1 && e_2.a(handler.controller.connectivity) == 0) {
                    MediaDetailController.ActionHandler.showRewardDialog(handler, b, "streaming");
                } else if (handler.controller.settings.getUser().isRewardEnabled() == 0 && b.getRewardStatus() == 0) {
                    handler.playStreaming(b);
                } else if (e_2.a(handler.controller.connectivity) == 1 && b.getRewardStatus() == 0) {
                    handler.playStreaming(b);
                } else {
                    AdUtils.showUnavailableDialog(handler.controller.context);
                }
            } else {
                AdUtils.showNoContentDialog(handler.controller.context);
            }

        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
