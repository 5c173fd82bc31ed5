/*
 * Handles a tap on one of the player buttons in a stream-choice dialog. It takes the VideoSource
 * at index from items and passes its url, the server group, and the owner's context and media to a
 * MediaUtils play helper picked by type. It then hides the dialog.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import utils.MediaUtils;
import video.VideoSource;
import servers.ServerGroup;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;  // Discriminator
    public final DialogStreamHolder holder;
    /**
     * Must hold VideoSource entries, because onClick casts the element at index without checking.
     */
    public final ArrayList items;
    public final int index;
    public final ServerGroup server;
    public final Dialog dialog;

    public DialogButtonClickListener(DialogStreamHolder holder, ArrayList items, int index, ServerGroup server, Dialog dialog, int type) {
        this.type = type;
        this.holder = holder;
        this.items = items;
        this.index = index;
        this.server = server;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 1 and 2 each call a different MediaUtils play helper with the same arguments.
        // Any other type does nothing and leaves the dialog showing.
        switch (this.type) {
            case 0: {
                VideoSource currentVideo = (VideoSource) this.items.get(this.index);
                MediaUtils.playInVlc(this.holder.host.owner.context, currentVideo.url, this.server, this.holder.host.owner.media);
                // The dialog is hidden only after the play helper returns, so if the helper
                // throws, the dialog stays visible.
                this.dialog.hide();
                break;
            }
            case 1: {
                VideoSource currentVideo = (VideoSource) this.items.get(this.index);
                MediaUtils.playInMxPlayer(this.holder.host.owner.context, currentVideo.url, this.server, this.holder.host.owner.media);
                this.dialog.hide();
                break;
            }
            case 2: {
                VideoSource currentVideo = (VideoSource) this.items.get(this.index);
                MediaUtils.playInWebCast(this.holder.host.owner.context, currentVideo.url, this.server, this.holder.host.owner.media);
                this.dialog.hide();
                break;
            }
        }
    }
}
