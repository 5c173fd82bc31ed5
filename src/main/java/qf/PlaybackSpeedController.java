/*
 * Holds the activity, the SimpleExoPlayer and an observable speed string together for speed
 * changes; it has no logic and only keeps the three references it is given.
 */
package qf;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlaybackSpeedController {
    public final Activity activity;
    public final SimpleExoPlayer player;
    public final ObservableField<String> speedText;

    public PlaybackSpeedController(Activity activity, SimpleExoPlayer player, ObservableField<String> speedText) {
        this.activity = activity;
        this.player = player;
        this.speedText = speedText;
    }
}
