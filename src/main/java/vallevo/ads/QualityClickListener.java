package vallevo.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import servers.ServerGroup;
import utils.MediaUtils;
import video.VideoSource;

/**
 * Handles a tap on one quality entry. Mode 0 uses downloadDefault, 1 uses downloadExternal and any
 * other value uses downloadWeb. Each then hides the dialog.
 */
public final class QualityClickListener implements View.OnClickListener {

    public final QualityPickerCallback picker;

    public final ArrayList items;

    public final int position;

    public final ServerGroup episode;

    public final Dialog dialog;

    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // '\0'
                // position must be a valid index into items, or get throws
                // IndexOutOfBoundsException.
                MediaUtils.downloadDefault(picker.owner.outer.context, ((VideoSource) items.get(position)).url, episode, picker.owner.outer.settingsManager);
                dialog.hide();
                break;

            case 1: // '\001'
                MediaUtils.downloadExternal(picker.owner.outer.context, ((VideoSource) items.get(position)).url, episode, picker.owner.outer.settingsManager);
                dialog.hide();
                break;

            default:
                MediaUtils.downloadWeb(picker.owner.outer.context, ((VideoSource) items.get(position)).url, episode, picker.owner.outer.settingsManager);
                dialog.hide();
                break;
        }
    }

    public QualityClickListener(QualityPickerCallback qualitypickercallback, ArrayList arraylist, int i, ServerGroup serverGroup, Dialog dialog1, int j) {
        mode = j;
        picker = qualitypickercallback;
        items = arraylist;
        position = i;
        episode = serverGroup;
        dialog = dialog1;
    }
}
