/*
 * Acts on a Media loaded through an Rx stream for the detail controller's action handler. A stream
 * error, or a Media with null or empty sources, shows an error. Otherwise the first matching
 * branch wins: type 1 with the appContext check at 1 hides the loader and plays; dialog mode 1
 * opens a bottom episode_webview dialog with a countdown; autoplay 1 on a non-type-1 media with
 * the check at 0 opens the player chooser; type 0 plays when autoplay is 0 or the check is 1;
 * anything else shows a message.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import ads.DialogUtils;
import com.thaidramapro.R;
import com.thaidramapro.data.local.entity.Media;
import dialog.DialogAttributes;
import dialog.DialogBackground;
import dialog.DialogContent;
import utils.AdUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class MediaObserver implements Observer {
	public final MediaDetailController.ActionHandler handler;

	public MediaObserver(final MediaDetailController.ActionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onComplete() {}

	@Override
	public void onError(final Throwable t) {
		AdUtils.showError(this.handler.controller.context);
	}

	@Override
	public void onNext(final Object o) {
		final Media media = (Media) o;
		if (media.getSources() != null && !media.getSources().isEmpty()) {
			if (media.getMediaType() == 1 && com.paypal.pyplcheckout.utils.e_2.a(this.handler.controller.appContext) == 1) {
				// Only this branch hides the loader before playing.
				this.handler.controller.loader.hide();
				this.handler.playMedia(media);
			} else if (this.handler.controller.settings.getSettings().getDialogMode() == 1) {
				final Dialog dialog = new Dialog(this.handler.controller.context);
				final WindowManager.LayoutParams layoutParameters = DialogBackground.set(0, DialogContent.set(dialog, 1, R.layout.episode_webview, false));
				DialogAttributes.copy(dialog, layoutParameters);
				// Gravity and size are set after the attributes are copied from the dialog, so
				// they override the copied values.
				layoutParameters.gravity = android.view.Gravity.BOTTOM;
				layoutParameters.width = WindowManager.LayoutParams.MATCH_PARENT;
				layoutParameters.height = WindowManager.LayoutParams.MATCH_PARENT;
				// 10000 ms ticking every 1000 ms gives ten one-second ticks; the timer is stored
				// on the controller, replacing any earlier one.
				this.handler.controller.countDownTimer = new CountDownTimerTask(this, 10000L, 1000L, dialog, media).start();
				DialogUtils.showWithParams(dialog, layoutParameters);
			} else if (this.handler.controller.settings.getSettings().getAutoPlay() == 1 && media.getMediaType() != 1 && com.paypal.pyplcheckout.utils.e_2.a(this.handler.controller.appContext) == 0) {
				MediaDetailController.ActionHandler.showPlayerChooser(this.handler, media, "movie");
			} else if (this.handler.controller.settings.getSettings().getAutoPlay() == 0 && media.getMediaType() == 0) {
				this.handler.playMedia(media);
			} else if (com.paypal.pyplcheckout.utils.e_2.a(this.handler.controller.appContext) == 1 && media.getMediaType() == 0) {
				this.handler.playMedia(media);
			} else {
				// Reached, for example, by type 1 media when dialog mode is off and the check is
				// not 1.
				AdUtils.showMessage(this.handler.controller.context);
			}
		} else {
			AdUtils.showError(this.handler.controller.context);
		}
	}

	@Override
	public void onSubscribe(@NotNull final Disposable disposable) {}
}
