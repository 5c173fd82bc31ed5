/*
 * Applies a speed picked from a dialog list, where which indexes both values and texts, so the two
 * lists must be the same length and in the same order. For example, picking index 2 sets the
 * player to values[2] and the label to texts[2]. The dialog then closes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.exoplayer2.PlaybackParameters;

import java.util.ArrayList;

import qf.PlaybackSpeedController;

public class SpeedSelectedListener implements DialogInterface.OnClickListener {
    public final PlaybackSpeedController controller;
    public final ArrayList<Float> values;
    public final ArrayList<String> texts;

    public SpeedSelectedListener(PlaybackSpeedController controller, ArrayList<Float> values, ArrayList<String> texts) {
        this.controller = controller;
        this.values = values;
        this.texts = texts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the speed is given, so pitch stays at its default of 1.
        controller.player.setPlaybackParameters(new PlaybackParameters(values.get(which)));
        controller.speedText.set(texts.get(which));
        dialog.dismiss();
    }
}
