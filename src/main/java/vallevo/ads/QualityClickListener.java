/*
 * Handles a tap on one entry of a list of video sources. It takes the source at the stored
 * position, passes that source's URL and the episode group to one of three MediaUtils download
 * routes chosen by mode, and then hides the dialog. Context and settings are reached through the
 * picker's owner chain.
 */
package vallevo.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import servers.ServerGroup;
import utils.MediaUtils;
import video.VideoSource;

public final class QualityClickListener implements View.OnClickListener {

    public final QualityPickerCallback picker;

    public final ArrayList items;

    /**
     * Index into items. It must lie within the list's bounds, or get throws before any download
     * starts.
     */
    public final int position;

    public final ServerGroup episode;

    public final Dialog dialog;

    /**
     * A value of 0 selects the default downloader and 1 the external one. Any other value uses the
     * web route.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MediaUtils.downloadDefault(picker.owner.outer.context, ((VideoSource) items.get(position)).url, episode, picker.owner.outer.settingsManager);
                // The dialog is hidden only after the download call returns, so an exception in
                // that call leaves the dialog open.
                dialog.hide();
                break;

            case 1:
                MediaUtils.downloadExternal(picker.owner.outer.context, ((VideoSource) items.get(position)).url, episode, picker.owner.outer.settingsManager);
                dialog.hide();
                break;

            default:
                MediaUtils.downloadWeb(picker.owner.outer.context, ((VideoSource) items.get(position)).url, episode, picker.owner.outer.settingsManager);
                dialog.hide();
                break;
        }
    }

    public QualityClickListener(QualityPickerCallback picker, ArrayList items, int position, ServerGroup episode, Dialog dialog, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.items = items;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
    }
}
