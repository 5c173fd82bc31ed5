// Compile shell: area H fills it.
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import qf.PlaybackSpeedController;

public class SpeedSelectedListener implements DialogInterface.OnClickListener {

    public SpeedSelectedListener(PlaybackSpeedController controller, ArrayList<Float> values, ArrayList<String> texts) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
