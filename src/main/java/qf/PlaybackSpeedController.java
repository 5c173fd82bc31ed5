// Compile shell: area H fills it.
package qf;

import android.app.Activity;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlaybackSpeedController {
    public Activity activity;
    public SimpleExoPlayer player;
}
