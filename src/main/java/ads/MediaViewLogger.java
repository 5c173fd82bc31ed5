package ads;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Facebook media view listener that passes a fixed message for each playback and fullscreen event
 * to er.a_2.c.
 */
public class MediaViewLogger implements MediaViewListener {

	@Override
	public void onComplete(MediaView mediaView) {
		er.a_2.c("MediaViewEvent: Completed");
	}

	@Override
	public void onEnterFullscreen(MediaView mediaView) {
		er.a_2.c("MediaViewEvent: EnterFullscreen");
	}

	@Override
	public void onExitFullscreen(MediaView mediaView) {
		er.a_2.c("MediaViewEvent: ExitFullscreen");
	}

	@Override
	public void onFullscreenBackground(MediaView mediaView) {
		er.a_2.c("MediaViewEvent: FullscreenBackground");
	}

	@Override
	public void onFullscreenForeground(MediaView mediaView) {
		er.a_2.c("MediaViewEvent: FullscreenForeground");
	}

	@Override
	public void onPause(MediaView mediaView) {
		er.a_2.c("MediaViewEvent: Paused");
	}

	@Override
	public void onPlay(MediaView mediaView) {
		er.a_2.c("MediaViewEvent: Play");
	}

	@Override
	public void onVolumeChange(MediaView mediaView, float volume) {
		// The volume float fills the %s placeholder; this is the only event that adds a value.
		er.a_2.c("MediaViewEvent: Volume %s", volume);
	}
}
