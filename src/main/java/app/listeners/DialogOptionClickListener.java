/*
 * Handles a tap on one option in a dialog that lists a media item's videos. mode chooses how the
 * video at index is opened: 0 streams it externally, 1 and 2 use two other external-open paths,
 * and any other value plays it in the app. Context and prefs are reached through owner.outer.
 * Every branch hides the dialog after starting the action.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.listeners.MediaDetailController.ActionHandler;

import com.thaidramapro.data.local.entity.Media;

import servers.EpisodeInfo;
import utils.MediaUtils;

import java.util.Objects;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final ActionHandler owner;
    public final Media media;
    public final int index;
    public final Dialog dialog;

    public DialogOptionClickListener(ActionHandler actionHandler, Media media, int index, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = actionHandler;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EpisodeInfo episodeSource;
        // For example, mode 1 with index 2 opens the link of the third video through
        // openExternally, then hides the dialog.
        switch (this.mode) {
            case 0:
                // index must be a valid position in media.getVideos(), or get throws
                // IndexOutOfBoundsException.
                episodeSource = this.media.getVideos().get(this.index);
                MediaUtils.openStreamExternally(this.owner.outer.context, episodeSource.getLink(), this.media, this.owner.outer.prefs, episodeSource);
                // hide() only makes the dialog invisible, so the same dialog instance can be shown
                // again.
                this.dialog.hide();
                return;
            case 1:
                MediaUtils.openExternally(this.owner.outer.context, this.media.getVideos().get(this.index).getLink(), this.media, this.owner.outer.prefs);
                this.dialog.hide();
                return;
            case 2:
                MediaUtils.openExternallyAlternate(this.owner.outer.context, this.media.getVideos().get(this.index).getLink(), this.media, this.owner.outer.prefs);
                this.dialog.hide();
                return;
            default:
                ActionHandler actionHandler = this.owner;
                Media media = this.media;
                int position = this.index;
                // A null handler fails here with NullPointerException, before any video is read.
                Objects.requireNonNull(actionHandler);
                // index is passed as the position and picks the link.
                actionHandler.playInApp(media, position, media.getVideos().get(position).getLink());
                this.dialog.hide();
                return;
        }
    }
}
