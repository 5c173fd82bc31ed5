/*
 * Serves as the listener on the native ad's media view, so that each playback and fullscreen
 * change of that view shows up in the debug log; no event changes any state.
 */
package ads;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Facebook media view listener that passes a fixed message for each playback and fullscreen event
 * to Timber.d.
 */
public class MediaViewLogger implements MediaViewListener {

	@Override
	public void onComplete(MediaView mediaView) {
		timber.log.Timber.d("MediaViewEvent: Completed");
	}

	@Override
	public void onEnterFullscreen(MediaView mediaView) {
		timber.log.Timber.d("MediaViewEvent: EnterFullscreen");
	}

	@Override
	public void onExitFullscreen(MediaView mediaView) {
		timber.log.Timber.d("MediaViewEvent: ExitFullscreen");
	}

	@Override
	public void onFullscreenBackground(MediaView mediaView) {
		timber.log.Timber.d("MediaViewEvent: FullscreenBackground");
	}

	@Override
	public void onFullscreenForeground(MediaView mediaView) {
		timber.log.Timber.d("MediaViewEvent: FullscreenForeground");
	}

	@Override
	public void onPause(MediaView mediaView) {
		timber.log.Timber.d("MediaViewEvent: Paused");
	}

	@Override
	public void onPlay(MediaView mediaView) {
		timber.log.Timber.d("MediaViewEvent: Play");
	}

	@Override
	public void onVolumeChange(MediaView mediaView, float volume) {
		// Only the volume event carries data: the float goes into the message through the %s
		// placeholder, so 0.5 logs as "MediaViewEvent: Volume 0.5".
		timber.log.Timber.d("MediaViewEvent: Volume %s", volume);
	}
}
